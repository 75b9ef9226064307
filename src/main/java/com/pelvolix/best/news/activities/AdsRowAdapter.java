/*
 * Lists Category rows in a RecyclerView, each with a title and a Glide-loaded image, and opens the
 * row's store listing when any part of it is tapped. createRowHolder inflates one row layout
 * holding four ad views, and bindRow fills it for a position, hiding all four ads first and then
 * showing some on qualifying rows. The adIndex field is shared by every bind, so which ad view a
 * row gets depends on how many ad rows were bound before it, not on its position.
 */
package com.pelvolix.best.news.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import com.pelvolix.best.news.R;
import com.pelvolix.best.news.utils.AnimationHelper;

public class AdsRowAdapter extends RecyclerView.Adapter {


    /**
     * Next ad slot, cycling 1, 2, 3, 4 and back to 1; it only returns to 1 after slot 4, so it
     * keeps counting across scrolls and rebinds.
     */
    int adIndex = 1;
    /**
     * Held by reference, not copied; more_centers edits this same list during search and then
     * notifies the adapter.
     */
    private ArrayList<Category> items;
    private Context context;

    public AdsRowAdapter(Context context, ArrayList<Category> items) {

        this.items = items;
        this.context = context;

    }


    /**
     * Requests imageUrl with the logo as both placeholder and error image, a 480 by 480 override
     * and disk caching of all variants; it skips the load when the context is gone and ignores an
     * IllegalArgumentException so the bind can go on.
     */
    private void loadImage(ImageView imageView, String imageUrl) {

        try {
            if (!isValidContext(context))
                return;

            DrawableTypeRequest<String> request = Glide.with(context).load(imageUrl);
            request.placeholder(R.drawable.logo);
            request.error(R.drawable.logo);
            request.override(480, 480);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);

            request.into(imageView);
        } catch (IllegalArgumentException e) {

        }

    }

    /**
     * Returns false for a null context or, on API 17 and later, for an Activity that is destroyed
     * or finishing; any other context, including every Activity below API 17, passes.
     */
    public static boolean isValidContext(Context c) {
        if (c == null) {
            return false;
        }
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (a.isDestroyed() || a.isFinishing()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * Loads a default AdRequest only when AnimationHelper.isValidAdUnit accepts the view's ad unit
     * id; otherwise the view stays empty but keeps the visibility bindRow gave it.
     */
    void loadAd(AdView ad) {

        AdRequest adRequest = new AdRequest.Builder().build();

        if (AnimationHelper.isValidAdUnit(ad.getAdUnitId()))
            ad.loadAd(adRequest);

    }


    /**
     * Every bind resets each ad view to GONE, so recycled holders do not keep a visible ad from
     * another row.
     */
    public void bindRow(AdsRowViewHolder row, final int position) {
        row.title.setText(items.get(position).getTitle());
        loadImage(row.image, items.get(position).getImageUrl());


        // One listener is shared by the row, image, title and details, so a tap anywhere plays the
        // click animation and opens the market: link for the item's package, falling back to the
        // https store page when no app handles market: links.
        View.OnClickListener myOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = AnimationHelper.createClickAnimation(context);
                animation.setInterpolator(AnimationHelper.interpolator);
                view.startAnimation(AnimationHelper.createClickAnimation(context));

                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + items.get(position).getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + items.get(position).getPackageName())));
                }


            }
        };


        row.adViewInAdapter.setVisibility(View.GONE);
        row.adView1.setVisibility(View.GONE);
        row.adView2.setVisibility(View.GONE);
        row.adView3.setVisibility(View.GONE);

        row.itemView.setOnClickListener(myOnClickListener);
        row.image.setOnClickListener(myOnClickListener);
        row.title.setOnClickListener(myOnClickListener);

        row.details.setOnClickListener(myOnClickListener);


        // Every fourth row shows an ad, cycling through the available ad views
        if (position > 1 && position % 4 == 0) {



                // Qualifying positions are 4, 8, 12 and so on, since position 0 fails the first
                // test. The in-adapter ad is shown on each of them, so the second ad row bound,
                // with adIndex 2, shows both adViewInAdapter and adView1.
                row.adViewInAdapter.setVisibility(View.VISIBLE);
                loadAd(row.adViewInAdapter);

                // Example: binding positions 4, 8, 12, 16, 20 in order uses slots 1, 2, 3, 4, 1;
                // scrolling back to 4 rebinds it with whatever slot comes next.
                if (adIndex == 1) {
                    row.adViewInAdapter.setVisibility(View.VISIBLE);
                    loadAd(row.adViewInAdapter);
                    Log.e("Add_index=", "" + adIndex);
                    adIndex++;
                } else if (adIndex == 2) {
                    row.adView1.setVisibility(View.VISIBLE);
                    loadAd(row.adView1);
                    Log.e("Add_index=", "" + adIndex);
                    adIndex++;

                } else if (adIndex == 3) {
                    row.adView2.setVisibility(View.VISIBLE);
                    loadAd(row.adView2);
                    Log.e("Add_index=", "" + adIndex);
                    adIndex++;
                } else if (adIndex == 4) {
                    row.adView3.setVisibility(View.VISIBLE);
                    loadAd(row.adView3);
                    Log.e("Add_index=", "" + adIndex);

                    adIndex = 1;

                }

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRowHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindRow((AdsRowViewHolder) viewHolder, i);
    }

    /**
     * viewType is ignored since every row uses one layout; the empty click listener on the root is
     * replaced in bindRow, because itemView is this same view.
     */
    public AdsRowViewHolder createRowHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ads_view_pager, parent, false);
        AdsRowViewHolder holder = new AdsRowViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return holder;
    }


    public class AdsRowViewHolder extends RecyclerView.ViewHolder {

        public AdView adView1;
        public AdView adView2;
        public AdView adView3;
        ImageView image;
        public AdView adViewInAdapter;
        TextView title;
        TextView details;

        public AdsRowViewHolder(View view) {
            super(view);
            adView1 = view.findViewById(R.id.adView1_apps);
            adView2 = view.findViewById(R.id.adView2_apps);
            adView3 = view.findViewById(R.id.adView3_apps);
            image = view.findViewById(R.id.img_ads_in_row);
            adViewInAdapter = view.findViewById(R.id.ads_in_adapter_apps);
            title = view.findViewById(R.id.title_ads_in_row);
            details = view.findViewById(R.id.details_ads_in_row);
        }

    }

}
