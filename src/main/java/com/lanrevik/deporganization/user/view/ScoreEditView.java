/*
 * Both getters return strings, so any parsing or checking of the score is left to the reader.
 * onSaveSuccess takes no arguments and carries no result back.
 */
package com.lanrevik.deporganization.user.view;

import com.lanrevik.middlelibrary.base.BaseView;

/**
 * View contract supplying the edited score and its course code, notified once it is saved.
 */
public interface ScoreEditView extends BaseView {
    void onSaveSuccess();
    String getScore();
    String getCode();
}
