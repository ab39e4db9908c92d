/*
 * Shows the selected photos as small thumbnails, each a fifth of the screen height tall and a
 * quarter of its width wide, with a minus button. Tapping minus asks for confirmation in a dialog.
 * On Yes, the entry at that position is removed from the shared Share.selected_image_list, the
 * count text is updated if a counter view was given, Share.clickcount drops by one and all rows
 * are redrawn. The three constructors differ in what they set: a list with a counter view, a list
 * with a click listener, or only a context.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.GlobalData;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import java.util.ArrayList;

public class Selected_image_adapter extends RecyclerView.Adapter<Selected_image_adapter.MyViewHolder> {

    /**
     * Starts empty so the context-only constructor still has a list to count, giving zero rows.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set only by the constructor that takes a counter view; otherwise null.
     */
    private TextView iv_count_selectedimages;
    Context context;
    private DisplayImageOptions options;

    /**
     * This constructor sets no list, options or counter view; imagePaths stays empty, so no rows
     * are shown.
     */
    public Selected_image_adapter(Context context) {
        this.context = context;
    }

    public Selected_image_adapter(Context context, ArrayList<String> imagePaths, TextView iv_count_selectedimages) {
        this.context = context;
        this.imagePaths = imagePaths;

        // A progress drawable shows while loading, with memory and disk caching and RGB_565
        // decoding.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.progress_animation)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        this.iv_count_selectedimages = iv_count_selectedimages;
    }
    /**
     * Set only by the constructor that takes a listener.
     */
    private OnItemClickListener mOnItemClickListener;

    public Selected_image_adapter(Context context, ArrayList<String> imagePaths, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.mOnItemClickListener = onItemClickListener;
        Log.e("inside_adapter", "inside_adapter");

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.progress_animation)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selected_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Log.e("position_of_image", imagePaths.get(position));

        // The prefix turns the stored path into a file URI for the image loader.
        ImageLoader.getInstance().displayImage("file:///" + imagePaths.get(position), holder.selectedImageView, options);

        // Example: a 1920×1080 screen gives thumbnails 384 pixels high and 270 pixels wide.
        holder.selectedImageView.getLayoutParams().height = GlobalData.screenHeight / 5;
        holder.selectedImageView.getLayoutParams().width = GlobalData.screenWidth / 4;

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    // Any exception while building or showing the dialog is caught and logged, and
                    // the list is left as it was.
                    new AlertDialog.Builder(context).setMessage("Are You Sure You Want to Delete ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {

                            // This removes by the index captured at bind time from the shared
                            // Share list, not from imagePaths; the rows shown change only when
                            // imagePaths is that same list. Example: with three entries,
                            // confirming on position 1 removes the second, and the counter then
                            // reads "Selected Images : 2".
                            Share.selected_image_list.remove(position);
                            // The listener constructor sets no counter view.
                            if (iv_count_selectedimages != null)
                                iv_count_selectedimages.setText("Selected Images : " + Share.selected_image_list.size());
                            // Drops by one for each confirmed removal.
                            Share.clickcount--;
                            // Rebinds every row, so each minus button captures its new position
                            // after the shift.
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        // Nothing changes on No; the button only closes the dialog.
                        @Override
                        public void onClick(DialogInterface dialog1, int i) {

                        }
                    }).show();
                } catch (Exception e) {
                    Log.e("Exception", String.valueOf(e));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Holds the thumbnail, its enclosing layout and the minus button, each found once per inflated
     * row.
     */
    protected class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedImageView;
        RelativeLayout itemImageLayout;
        ImageView minusButton;

        public MyViewHolder(View view) {
            super(view);
            selectedImageView = view.findViewById(R.id.selected_image);
            itemImageLayout = view.findViewById(R.id.item_image);
            minusButton = view.findViewById(R.id.iv_minus);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
