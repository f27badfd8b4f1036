/*
 * Renders a school contact row: the name, an address line with a fixed prefix, and a hotline line
 * whose number part is colored with the theme color. Tapping the phone icon requests CALL_PHONE
 * through PermissionHelper, and the result callback starts a direct call to the school's number.
 * The adapter creates holders through onCreateViewHolder, then onBindViewHolder casts each item to
 * SchoolBean and delegates to bindSchool.
 */
package com.lanrevik.deporganization.home.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.middlelibrary.utils.ColorSpanUtils;
import com.lanrevik.middlelibrary.utils.PermissionHelper;

public class HomeSchoolBinder extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        ViewHolder schoolHolder = (ViewHolder) holder;
        SchoolBean school = (SchoolBean) data;
        bindSchool(schoolHolder, school);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.home_school_parent, parent, false);
        return new ViewHolder(root);
    }


    protected void bindSchool(@NonNull final ViewHolder holder, @NonNull final SchoolBean school) {
        holder.tvName.setText(school.getTitle());
        // String concatenation turns a null address into the text "null" after the prefix.
        holder.tvAddress.setText("地址：" + school.getAddress());
        String contactPrefix = "服务热线：";
        String contact = contactPrefix + school.getPhone();
        // The span runs from the prefix length to the full length, so only the number is colored.
        // The prefix is 5 characters, so an 8-digit number gives the bounds 5 and 13.
        holder.tvPhone.setText(ColorSpanUtils.buildColorSpan(contact, contactPrefix.length(), contact.length(), holder.itemView.getContext().getResources().getColor(R.color.theme)));
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context comes from the row's view at tap time, and the callback reuses it to
                // start the call.
                final Context context = holder.itemView.getContext();
                PermissionHelper permissionHelper = new PermissionHelper(context);
                permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionResult(Permission permission) {
                        // The call starts from inside the permission helper's callback, so it
                        // comes only after the request reports a result.
                        callPhone(context, school.getPhone());
                    }
                }, Manifest.permission.CALL_PHONE);
            }
        });
    }

    /**
     * ACTION_CALL with a tel: URI places the call directly, without opening the dialer. Android
     * requires CALL_PHONE for this action, which is why the permission request comes first.
     */
    private void callPhone(Context context, String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // For example, the phone value 12345 becomes the URI tel:12345.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
