/*
 * Binds a list of Song objects to rows inflated from one layout, drawing each row's title, artist,
 * duration, favourite icon and playing state, and turning taps into changes of the song's flags
 * plus calls to a PageEventListener. Play taps also write the tapped position and song into static
 * fields of AnimationHelper and trigger a rebind, so the playing look is redrawn from the Song
 * flags. Rows 4, 8, 12 and onward show one of four AdView slots, picked by a counter that advances
 * on each such bind.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolix.best.news.R;
import com.pelvolix.best.news.utils.AnimationHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.skyfishjy.library.RippleBackground;
import com.pelvolix.best.news.activities.PageEventListener;
import com.pelvolix.best.news.music.Song;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied: taps change the playing and favourite flags of these Song
     * objects, and the list's size is the row count.
     */
    public final ArrayList<Song> musicList;
    Context context;
    PageEventListener listener;
    /**
     * Set true by the first tap on a row's musicLayout, and nothing in this class sets it back to
     * false; while it is true, each bind that reaches the end of bindSong stores its position in
     * AnimationHelper.lastPosition.
     */
    boolean animating;
    /**
     * Positions at which an ad slot was made visible, appended in bind order; binding the same
     * position again appends it again.
     */
    ArrayList<Integer> adPositions;
    /**
     * Which of the four ad slots the next ad row shows, cycling 1, 2, 3, 4, 1; it advances on each
     * ad-row bind, not by position.
     */
    int nextAdSlot = 1;




    public MusicAdapter(final ArrayList<Song> musicList, Context context, PageEventListener pageListener) {
        this.context = context;
        this.listener = pageListener;
        this.musicList = musicList;
        adPositions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Draws one row and attaches its listeners; each listener captures this call's position, so a
     * tap acts on whatever song sits at that index in musicList.
     */
    public void bindSong(final ViewHolder holder, final int position) {

        // A holder marked not recyclable is not put back into RecyclerView's pool for reuse at
        // another position.
        holder.setIsRecyclable(false);



        Log.e("==", "===============================================");
        Log.e("effected_pos=", String.valueOf(position));





        // Only the favourite case sets an icon here; a non-favourite row keeps the icon its view
        // already shows.
        if (musicList.get(position).getFavorite() == true) {
            holder.favButton.setImageResource(R.drawable.fav);
        }

        // Toggles the favourite flag, swaps the heart icon and reports the change to the listener
        // with the row index.
        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (musicList.get(position).getFavorite() == true) {
                        holder.favButton.setImageResource(R.drawable.unlike);
                        musicList.get(position).setFavorite(false);

                        listener.onFavoriteRemoved(position);
                    } else {
                        musicList.get(position).setFavorite(true);
                        holder.favButton.setImageResource(R.drawable.fav);

                        listener.onFavoriteAdded(position);
                    }
                }

        });




        // Toggles the playing flag and records the song and position in AnimationHelper.
        holder.musicLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                animating = true;
                Animation anim = AnimationHelper.createClickAnimation(context);
                anim.setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(anim);
                AnimationHelper.currentIndex = position;
                // holder.song is assigned further down in this method, before any tap can arrive,
                // so here it is the Song that musicList.get(position) returned at bind time.
                if (holder.song.getPlaying() == true) {

                    holder.playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));
                    musicList.get(position).setPlaying(false);

                    AnimationHelper.currentSong = musicList.get(position);
                    listener.onStopTrack(position);
                } else {

                    holder.playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
                    musicList.get(position).setPlaying(true);

                    AnimationHelper.currentSong = musicList.get(position);
                    listener.onPlayTrack(position);
                }
                // Rebinds every row, so this row's playing look below is redrawn from the flag
                // just changed.
                notifyDataSetChanged();
            }
        });
        // Playing look: pause icon, title colour #FFB400, ripple running and vuMeter visible; the
        // branch below restores the white title, transparent layout background and stopped ripple.
        if (musicList.get(position).getPlaying() == true) {
            Log.e("playnow", String.valueOf(position));
            holder.playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
            holder.titleText.setTextColor(Color.parseColor("#FFB400"));
            holder.rippleBackground.startRippleAnimation();
            holder.vuMeter.setVisibility(View.VISIBLE);
        } else if (musicList.get(position).getPlaying() == false) {
            Log.e("stopnow", String.valueOf(position));
            holder.vuMeter.setVisibility(View.INVISIBLE);
            holder.musicLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.titleText.setTextColor(Color.parseColor("#ffffff"));
            holder.rippleBackground.stopRippleAnimation();
            holder.playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));

        }
        Log.e("_last_pos=", String.valueOf(AnimationHelper.lastPosition));
        // Hides slot 1 on every row first; an ad row then shows its own slot below, and slots 2 to
        // 4 are changed only on ad rows.
        holder.adSlot1.setVisibility(View.GONE);

        holder.song = musicList.get(position);
        // Strips every digit, then the last dot and what follows it. For "01 Track 2.mp3",
        // removing digits gives " Track .mp", and removing ".mp" leaves " Track ". An all-digit
        // extension, as in "song.123", leaves "song." because the pattern needs at least one
        // non-dot character after the dot.
        holder.titleText.setText(holder.song.getTitle().replaceAll("[0-9]","").replaceFirst("[.][^.]+$", ""));


        holder.artistText.setText(holder.song.getArtist());


        // formatElapsedTime reads its argument as seconds: 245 gives "04:05".
        holder.durationText.setText(DateUtils.formatElapsedTime(holder.song.getDuration()));
        holder.playCircleButton.setImageDrawable(holder.song.getPlaying() ?
                context.getResources().getDrawable(R.drawable.pausee) : context.getResources().getDrawable(R.drawable.music_icons));

        holder.musicLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override

            public boolean onLongClick(View v) {

                // Returning true consumes the long press, so it doesn't also fire the layout's
                // click listener.
                return true;
            }
        });
        holder.playCircleMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationHelper.createClickAnimation(context);
                anim.setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(anim);
                listener.onRingtoneMenu(position);

            }
        });
        // Same toggle as the musicLayout listener, but it rebinds only this row with
        // notifyItemChanged and leaves animating as it is.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationHelper.createClickAnimation(context);
                anim.setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(anim);
                AnimationHelper.currentIndex = position;
                if (holder.song.getPlaying() == true) {

                    holder.playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));
                    musicList.get(position).setPlaying(false);
                    notifyItemChanged(position);
                    AnimationHelper.currentSong = musicList.get(position);
                    listener.onStopTrack(position);
                } else {

                    holder.playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
                    musicList.get(position).setPlaying(true);
                    notifyItemChanged(position);
                    AnimationHelper.currentSong = musicList.get(position);
                    listener.onPlayTrack(position);
                }
            }
        });

        // every fourth row shows the next of the four ad slots in turn
        if (position > 1 &&  position % 4 == 0) {
            // position > 1 rules out only 0, so ad rows are 4, 8, 12 and so on. If they are first
            // bound in order, 4, 8, 12 and 16 get slots 1 to 4 and 20 gets slot 1 again; a later
            // rebind of 4 shows whichever slot comes next.
            if (nextAdSlot == 1) {
                holder.adSlot1.setVisibility(View.VISIBLE);
                holder.adSlot2.a();
                holder.adSlot3.a();
                holder.adSlot4.a();
                holder.adSlot2.setVisibility(View.GONE);
                holder.adSlot3.setVisibility(View.GONE);
                holder.adSlot4.setVisibility(View.GONE);
                loadAd(holder.adSlot1);
                Log.e("Add_index=", nextAdSlot + ",pos=" + position);
                nextAdSlot++;
                adPositions.add(position);
                // The slot 1 to 3 branches return here, so for those rows the lastPosition update
                // at the end is skipped; the slot 4 branch falls through to it.
                return;

            } else if (nextAdSlot == 2) {
                holder.adSlot2.setVisibility(View.VISIBLE);
                holder.adSlot1.a();
                holder.adSlot3.a();
                holder.adSlot4.a();
                holder.adSlot1.setVisibility(View.GONE);
                holder.adSlot3.setVisibility(View.GONE);
                holder.adSlot4.setVisibility(View.GONE);

                loadAd(holder.adSlot2);
                Log.e("Add_index=", nextAdSlot + ",pos=" + position);
                nextAdSlot++;
                adPositions.add(position);
                return;
            } else if (nextAdSlot == 3) {
                holder.adSlot3.setVisibility(View.VISIBLE);
                holder.adSlot1.a();
                holder.adSlot2.a();
                holder.adSlot4.a();
                holder.adSlot1.setVisibility(View.GONE);
                holder.adSlot2.setVisibility(View.GONE);
                holder.adSlot4.setVisibility(View.GONE);


                loadAd(holder.adSlot3);
                Log.e("Add_index=", nextAdSlot + ",pos=" + position);
                nextAdSlot++;
                adPositions.add(position);
                return;
            } else if (nextAdSlot == 4) {
                holder.adSlot4.setVisibility(View.VISIBLE);
                holder.adSlot1.a();
                holder.adSlot3.a();
                holder.adSlot2.a();
                holder.adSlot1.setVisibility(View.GONE);
                holder.adSlot3.setVisibility(View.GONE);
                holder.adSlot2.setVisibility(View.GONE);

                loadAd(holder.adSlot4);
                Log.e("Add_index=", nextAdSlot + ",pos=" + position);
                adPositions.add(position);
                nextAdSlot = 1;
            }

        }
        if (animating == true) {
            AnimationHelper.lastPosition = position;


            Log.e("final_lastpos=", String.valueOf(AnimationHelper.lastPosition));
        }


    }


    /**
     * The request is built on every call but is sent only when AnimationHelper.isValidAdUnit
     * accepts the view's ad unit id.
     */
    void loadAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (AnimationHelper.isValidAdUnit(adView.getAdUnitId())) {
            adView.loadAd(adRequest);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored: every row uses the same song layout.
        return createSongViewHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindSong((ViewHolder) holder, position);
    }
    public ViewHolder createSongViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_list_item, parent, false);
        return new ViewHolder(view);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;


        public final TextView titleText;
        public final TextView artistText;
        public final TextView durationText;
        /**
         * Four AdView slots from the row layout; on ad rows bindSong makes one visible and hides
         * the other three.
         */
        public AdView adSlot1, adSlot2, adSlot3, adSlot4;
        public LinearLayout musicLayout;
        RippleBackground rippleBackground;
        VuMeterView vuMeter;
        public ImageView playCircleButton;
        ImageView playCircleMenuButton;
        ImageButton favButton;

        /*
        for each viewHolder
            get the rootView
            and each layout and set it accordingly to the layout that it is supposed to be
         */

        public ViewHolder(View view) {
            super(view);
            rootView = view;

            ImageView albumArtImageView = view.findViewById(R.id.imageView);
            playCircleMenuButton = view.findViewById(R.id.ib_play_circle_menu);
            vuMeter = view.findViewById(R.id.vumeter);
            favButton = view.findViewById(R.id.ib_fav);
            musicLayout = view.findViewById(R.id.liner_mucis_view);
            adSlot1 = view.findViewById(R.id.ads_in_adapter);
            adSlot2 = view.findViewById(R.id.adView1);
            adSlot3 = view.findViewById(R.id.adView2);
            adSlot4 = view.findViewById(R.id.adView3);
            titleText = view.findViewById(R.id.title);
            artistText = view.findViewById(R.id.artist);
            durationText = view.findViewById(R.id.duration);
            playCircleButton = view.findViewById(R.id.ib_play_circle);
            rippleBackground = view.findViewById(R.id.content);
        }


        /**
         * Set by bindSong to musicList.get(position); the play listeners read the playing flag
         * from it.
         */
        public Song song;
    }
}
