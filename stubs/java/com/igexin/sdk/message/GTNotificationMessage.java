// A stand-in for the Getui push SDK (com.igexin.sdk.message.GTNotificationMessage); the app only names the type.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
