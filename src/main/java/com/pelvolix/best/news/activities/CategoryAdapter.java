/*
 * Fills a RecyclerView from a list of Category entries. Each row shows a title and a circular,
 * cached image loaded through Glide. Tapping the row, its image or its title opens that entry's
 * store page by package name. The list is held by reference, so its size at each getItemCount call
 * sets the row count. createRowHolder inflates rows and bindCategory fills them and wires the
 * click handling.
 */
package com.pelvolix.best.news.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvolix.best.news.R;
import com.pelvolix.best.news.utils.AnimationHelper;
import app.ui.list.CircleTransformation;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    private ArrayList<Category> categories;
    private Context context;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.categories = categories;
        this.context = context;

    }


    /**
     * Loads only while isContextAlive holds. The logo is the placeholder and also shows on error,
     * images are scaled to 480 by 480 before the circle crop, and all cache forms are kept on
     * disk. An IllegalArgumentException from Glide leaves the button as it was.
     */
    private void loadImage(ImageButton imageButton, String imageUrl)
    {

        try {
            if(isContextAlive(context)) {
                DrawableTypeRequest<String> requestBuilder =
                        Glide.with(context).load(imageUrl);
                requestBuilder.placeholder(R.drawable.logo);
                requestBuilder.error(R.drawable.logo);
                requestBuilder.override(480, 480);
                requestBuilder.bitmapTransform(new Transformation[]{new CircleTransformation(context)});
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                requestBuilder.into(imageButton);
            }
        } catch (IllegalArgumentException e) {

        }
    }

    /**
     * Returns false for a null context and, on API 17 or later, for an Activity that is destroyed
     * or finishing. Any other context, and any Activity below API 17, counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        } else if (context instanceof Activity) {
            final Activity activity = (Activity) context;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            }
        }

        return true;
    }


        @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Both the image load and the click listener use the position given at bind time, so the list
     * must not change under bound rows without a notify call.
     */
    public void bindCategory(CategoryViewHolder holder, final int position) {
        holder.titleText.setText(categories.get(position).getTitle());

        loadImage(holder.imageButton, categories.get(position).getImageUrl());
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.createClickAnimation(context).setInterpolator(AnimationHelper.interpolator);
                view.startAnimation(AnimationHelper.createClickAnimation(context));

                // The market: scheme is tried first. When no app handles it, the
                // ActivityNotFoundException branch opens the same package id on the web store page
                // instead.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + categories.get(position).getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + categories.get(position).getPackageName())));
                }
            }
        };
        // One listener is set on all three views, so a tap anywhere in the row opens the same
        // page. It replaces the empty listener that createRowHolder put on the row view.
        holder.itemView.setOnClickListener(onClickListener);
        holder.imageButton.setOnClickListener(onClickListener);
        holder.titleText.setOnClickListener(onClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((CategoryAdapter.CategoryViewHolder) holder, position);
    }

    public CategoryViewHolder createRowHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_sections, parent, false);
        final CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return categoryViewHolder;
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageButton imageButton;
        TextView titleText;


        public CategoryViewHolder(View itemView) {
            super(itemView);
            imageButton = itemView.findViewById(R.id.imageButton_section);
            titleText = itemView.findViewById(R.id.txt_coment_categories);
        }

    }


}
