/*
 * Shows the phone's albums as rows, each with a cover image loaded from a local file path and the
 * album name, the cover sized to a quarter of the screen height. Tapping a row copies that album's
 * photo paths into the shared Share.lst_album_image list. It then opens one of two activities,
 * chosen by the shared Share.ActivityName string, and passes the album name as an extra. The
 * adapter only reads the album list it is given; the Share list is the state it hands on to the
 * next activity.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.AlbumImagesActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.PhoneAlbum;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_two_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.GlobalData;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PhoneAlbumAdapter extends RecyclerView.Adapter<PhoneAlbumAdapter.ViewHolder> {

    ArrayList<String> imageList = new ArrayList<>();
    Context context;

    private List<PhoneAlbum> albumList = new ArrayList<>();
    private DisplayImageOptions options;

    public PhoneAlbumAdapter(Context context, Vector<PhoneAlbum> albumList) {
        this.context = context;
        this.albumList = albumList;

        // Built once and reused for every row: a progress drawable shows while loading, images are
        // cached in memory and on disk, and they are decoded as RGB_565.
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
                .inflate(R.layout.item_phone_photo, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The holder is never recycled, so the click listener bound below, which captures this
        // position, stays tied to this row.
        holder.setIsRecyclable(false);

        // The prefix turns the cover path into a file URI for the image loader.
        ImageLoader.getInstance().displayImage("file:///" + albumList.get(position).getCoverUri(), holder.albumImageView, options);

        // Example: a screen height of 1920 pixels gives a 480-pixel cover.
        holder.albumImageView.getLayoutParams().height = GlobalData.screenHeight / 4;

        holder.albumNameView.setText(albumList.get(position).getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared first so the shared list holds only the tapped album's photos, not those
                // from an earlier tap.
                Share.lst_album_image.clear();
                Log.e("TAG", "Images====>" + albumList.get(position).getAlbumPhotos().size());

                // Collect every photo path of the tapped album into the shared list
                for (int i = 0; i < albumList.get(position).getAlbumPhotos().size(); i++) {
                    Share.lst_album_image.add(albumList.get(position).getAlbumPhotos().get(i).getPhotoUri());
                }
                Intent intent;

                // The match ignores case, so "selectphotoframeactivity" also opens
                // AlbumImagesActivity; any other value opens frame_two_activity.
                if (Share.ActivityName.equalsIgnoreCase("SelectPhotoFrameActivity")) {
                    intent = new Intent(context, AlbumImagesActivity.class);
                } else {
                    intent = new Intent(context, frame_two_activity.class);
                }

                intent.putStringArrayListExtra("image_list", imageList);
                // The album name goes under the GlobalData key for the opened activity to read.
                intent.putExtra(GlobalData.KEYNAME.ALBUM_NAME, albumList.get(position).getName());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    /**
     * Looks up the name label and cover image once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView albumNameView;
        ImageView albumImageView;

        public ViewHolder(View itemView) {
            super(itemView);

            albumNameView = itemView.findViewById(R.id.tv_album_name);
            albumImageView = itemView.findViewById(R.id.iv_album_image);
        }
    }
}
