/* Stand-in for Matisse (com.zhihu.matisse.internal.entity.CaptureStrategy), written from the app's
 * calls: where a captured photo would be stored. */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /**
     * Both arguments are discarded, unlike Matisse, which keeps them.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
