/*
 * Binds each NewsSvBean.ListData to a work_two_item row by putting its name into home_one_item_tv
 * and loading its icon into home_one_item_iv through Utils.displayImage, using the context given
 * at construction.
 */
package com.solvero.jiyuan.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.jiyuan.R;
import com.solvero.jiyuan.local_utils.bzz.Utils;
import com.solvero.jiyuan.tourism.bean.NewsSvBean;

public class WorkRecyAdapter extends BaseQuickAdapter<NewsSvBean.ListData, BaseViewHolder> {
    private Context context;
    public WorkRecyAdapter(Context context) {
        super(R.layout.work_two_item);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,  NewsSvBean.ListData mData) {
        holder.setText(R.id.home_one_item_tv,mData.getName());
        ImageView imageView = holder.getView(R.id.home_one_item_iv);
        Utils.displayImage(context,mData.getIcon(),imageView);
    }

    /**
     * Reports exactly the size of the data list, so the row count matches the number of ListData
     * items.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }
}
