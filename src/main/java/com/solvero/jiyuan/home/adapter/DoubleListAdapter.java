/*
 * Binds each IconMainBean.DataBean to a work_two_item row by writing the icon name into one_tv and
 * loading the icon image into icon_iv through Utils.displayImage, using the context given at
 * construction.
 */
package com.solvero.jiyuan.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.jiyuan.R;
import com.solvero.jiyuan.local_utils.bzz.Utils;
import com.solvero.jiyuan.tourism.bean.IconMainBean;

public class DoubleListAdapter extends BaseQuickAdapter<IconMainBean.DataBean, BaseViewHolder> {
    private Context context;
    public DoubleListAdapter(Context context) {
        super(R.layout.work_two_item);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IconMainBean.DataBean mData) {
        holder.setText(R.id.one_tv,mData.getIconName());
        ImageView imageView = holder.getView(R.id.icon_iv);
        Utils.displayImage(context,mData.getIcon(),imageView);
    }

    /**
     * The count comes straight from the data list, so an empty bean list gives zero rows.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }
}
