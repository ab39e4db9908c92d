/*
 * Shows a grid of frame thumbnails loaded with Glide, and sets each row's height from the screen
 * height. A tap opens PhotoPickupActivity and records the tapped frame's sub-frame number and name
 * in shared Share fields. The frame list is static, so the click handler reads it through
 * getFrameList, which returns whatever list the most recently created adapter stored.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.PhotoPickupActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.model.FramesetModel;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import java.util.ArrayList;

public class TwoframeDisplayAdapter extends RecyclerView.Adapter<TwoframeDisplayAdapter.MyViewHolder> {

    /**
     * Each adapter keeps its own context. The list is static: each new adapter replaces the list
     * seen by every instance and by getFrameList.
     */
    Context context;
    private static ArrayList<FramesetModel> Frame_list = new ArrayList<>();


    /**
     * Returns the static list itself, not a copy.
     */
    static ArrayList<FramesetModel> getFrameList() {
        return Frame_list;
    }

    public TwoframeDisplayAdapter(Context context, ArrayList<FramesetModel> Frame_list) {
        this.context = context;
        // This assignment replaces the list for every existing instance as well as this one.
        TwoframeDisplayAdapter.Frame_list = Frame_list;
    }

    @Override
    public TwoframeDisplayAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frame_display_item, parent, false);

        return new TwoframeDisplayAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TwoframeDisplayAdapter.MyViewHolder holder, final int position) {
        Log.d("height----",String.valueOf(context.getResources().getDisplayMetrics().heightPixels));
        Log.d("width----",String.valueOf(context.getResources().getDisplayMetrics().widthPixels));

        // Item height depends on the screen height
        if(context.getResources().getDisplayMetrics().heightPixels>1950){
            // Example: a height of 2200 pixels gives 0.24 × 2200 = 528.
            holder.itemView.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels*.24);
        }else{
            // Example: a height of 1920 pixels gives 0.19 × 1920 = 364.8, which the int cast
            // truncates to 364.
            holder.itemView.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels * .19);
        }

        // This check runs after the threshold branch and overrides it. For example, 1824 is not
        // above 1950, so it first gets 0.19, then 0.21 × 1824 = 383.
        if (context.getResources().getDisplayMetrics().heightPixels ==1824) {
            holder.itemView.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels * .21);
        }



        // The frame image value is boxed as an Integer, which Glide loads as a drawable resource
        // id.
        Glide.with(context).load(Integer.valueOf(Frame_list.get(position).getFrame_image())).into(holder.frameImageView);

        holder.frameImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity only queues the launch, so the Share fields set below are in place
                // before the new activity is created.
                Intent i = new Intent(context, PhotoPickupActivity.class);
                context.startActivity(i);

                // Because this reads through getFrameList, the position indexes the list of the
                // most recently created adapter.
                Share.SUB_FRAME_NO = getFrameList().get(position).getSub_frame_no();
                Share.SUB_FRAME_NAME = getFrameList().get(position).getFrame_name();

                Log.e("sub_frame_no", "" + getFrameList().get(position).getSub_frame_no());
                Log.e("sub_frame_name", "" + getFrameList().get(position).getFrame_name());
            }
        });



    }

    @Override
    public int getItemCount() {
        return Frame_list.size();
    }

    /**
     * Finds the frame image view once per inflated row; taps are bound to this view only.
     */
    protected static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView frameImageView;

        public MyViewHolder(View view) {
            super(view);
            frameImageView = view.findViewById(R.id.imageview1);
        }
    }
}
