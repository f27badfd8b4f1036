/*
 * Bottom-sheet picker that lets the current user choose between their first profession and, when
 * one exists, their second. The constructor inflates the layout and fills both labels from
 * App.getCurrentUser(). Each label's click reports the matching name and id to the registered
 * listener and closes the sheet.
 */
package com.lanrevik.deporganization.utils.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.App;

public class ProfessionDialog extends BottomSheetDialog {

    private OnProfessionSelectListener listener;

    public ProfessionDialog(@NonNull Context context) {
        super(context);

        View parent = LayoutInflater.from(context).inflate(R.layout.change_profession_dialog, null);
        setContentView(parent);
        initViews(parent);
    }

    private void initViews(View parent) {
        TextView zkBtn = (TextView) parent.findViewById(R.id.tv_zk);
        TextView ckBtn = (TextView) parent.findViewById(R.id.tv_ck);
        // Without a current user, the labels keep their layout text and get no click handlers, so
        // taps do nothing.
        if(App.getCurrentUser() == null) {
            return;
        }
        // The label is the profession name followed by the layer name in full-width brackets; a
        // name A with layer B shows as A（B）.
        zkBtn.setText(App.getCurrentUser().getProfessions_name() + "（"
                + App.getCurrentUser().getLayer_name() + "）");
        // The second option is shown only when the second form name is non-empty, even though its
        // text comes from the second profession and layer names.
        if(!TextUtils.isEmpty(App.getCurrentUser().getForm_name_two())) {
            ckBtn.setVisibility(View.VISIBLE);
            ckBtn.setText(App.getCurrentUser().getProfessions_name_two() + "（"
                    + App.getCurrentUser().getLayer_name_two() + "）");
        } else {
            ckBtn.setVisibility(View.GONE);
        }

        zkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User data is read again at click time, so the reported name and id follow
                // whichever user App holds when the tap happens. The sheet closes whether or not a
                // listener is set.
                if(listener != null) {
                    listener.onProfessionSelected(App.getCurrentUser().getProfessions_name(), App.getCurrentUser().getProfessions_id());
                }
                dismiss();
            }
        });

        ckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onProfessionSelected(App.getCurrentUser().getProfessions_name_two(), App.getCurrentUser().getProfessions_id_two());
                }
                dismiss();
            }
        });
    }

    public void setOnProfessionSelectListener(OnProfessionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen profession name and its numeric id.
     */
    public interface OnProfessionSelectListener {
        void onProfessionSelected(String profession, int professionId);
    }
}
