/*
 * Shows the photos of one album as a grid of local images, each a quarter of the screen height
 * tall, with the row's name label hidden. A tap first checks that the file at that path still
 * exists. If it does, the view and position go to the listener given to the constructor; if not,
 * an "Item Not Found" toast appears. The adapter only reads the path list it is given.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.GlobalData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhoneAlbumImagesAdapter extends RecyclerView.Adapter<PhoneAlbumImagesAdapter.ViewHolder> {

    /**
     * onClick calls this without a null check, so it must be set before any existing file is
     * tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<String> imagePaths = new ArrayList<>();
    private DisplayImageOptions options;
    private Activity activity;

    public PhoneAlbumImagesAdapter(Activity activity, ArrayList<String> imagePaths, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        mOnItemClickListener = onItemClickListener;

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.progress_animation)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_phone_photo2, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The holder is not recycled, so the position captured by the click listener stays tied to
        // this row.
        holder.setIsRecyclable(false);

        // Only the image shows in this grid; the label from the row layout stays hidden.
        holder.albumNameView.setVisibility(View.GONE);

        ImageLoader.getInstance().displayImage("file:///"+imagePaths.get(position), holder.albumImageView, options);
        Log.d("image name ======>","file:///"+imagePaths.get(position));
        // Example: a screen height of 1600 pixels gives 400-pixel thumbnails.
        holder.albumImageView.getLayoutParams().height = GlobalData.screenHeight / 4;

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs at tap time, so a file deleted after the grid was bound is caught
                // before the listener sees it.
                File imgFile = new File(imagePaths.get(position));
                if (imgFile.exists()) {
                    mOnItemClickListener.onItemClick(view, position);
                } else {
                    Toast.makeText(activity, "Item Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Called only for rows whose file existed when tapped, with the position captured at bind
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView albumNameView;
        ImageView albumImageView;
        RelativeLayout itemContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            albumNameView = itemView.findViewById(R.id.tv_album_name);
            albumImageView = itemView.findViewById(R.id.iv_album_image);
            // This container, not the image, receives the tap.
            itemContainer = itemView.findViewById(R.id.itemview);
        }
    }
}
