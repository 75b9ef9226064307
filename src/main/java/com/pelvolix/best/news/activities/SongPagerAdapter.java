package com.pelvolix.best.news.activities;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;

import com.pelvolix.best.news.music.Song;
import com.pelvolix.best.news.R;
import com.pelvolix.best.news.utils.AnimationHelper;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.List;

/**
 * Pager adapter that shows one song per page.
 */
class SongPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Inflater is created once from the constructor's context and reused for every page.
     */
    private LayoutInflater inflater;
    Context context;

    List<Song> songs;
    PageEventListener listener;

    /**
     * The list is held by reference, so toggling a song's playing flag here changes the caller's
     * list too.
     */
    public SongPagerAdapter(List<Song> songs,Context context, PageEventListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.songs = songs;
    }

    /**
     * <p>Return the number of views available.</p>
     *
     * @return The total number of pages.
     */
    @Override
    public int getCount() {
        return songs.size();
    }

    /**
     * Always reports the page as no longer present ({@link #POSITION_NONE}), so every page is
     * recreated when the data set changes.
     * @param object Represents the page to check for position relative to the adapter.
     * @return Always {@link #POSITION_NONE}.
     */
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page after each
        // data change, which is what lets the notifyDataSetChanged() calls repaint the play/pause icon.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.content_list_item, container, false);

        TextView title = view.findViewById(R.id.title);
        TextView artist = view.findViewById(R.id.artist);
        TextView duration = view.findViewById(R.id.duration);
        ImageView imageView = view.findViewById(R.id.imageView);
        Song song = songs.get(position);
        LinearLayout musicLayout = view.findViewById(R.id.liner_mucis_view);
        final ImageView playCircleButton = view.findViewById(R.id.ib_play_circle);
        RippleBackground rippleBackground=view.findViewById(R.id.content);
        final VuMeterView vuMeter =  view.findViewById(R.id.vumeter);
         // Tapping the row toggles the song's playing flag:
         // true shows the pause icon and calls onPlayTrack, false shows the play icon and
         // calls onStopTrack.
         musicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the tapped page and song in static fields shared with other screens.
                AnimationHelper.currentIndex = position;
                // Reads the song captured when the page was built; since pages are rebuilt after
                // notifyDataSetChanged(), this stays in step with the list.
                if (song.getPlaying()) {
                    playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));
                    songs.get(position).setPlaying(false);
                    AnimationHelper.currentSong = songs.get(position);
                    listener.onStopTrack(position);
                } else {
                    playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
                    songs.get(position).setPlaying(true);
                    notifyDataSetChanged();
                    AnimationHelper.currentSong = songs.get(position);
                    listener.onPlayTrack(position);
                }

                // Runs after both branches, so the else branch notifies twice.
                notifyDataSetChanged();
            }
        });
        // These colour and visibility choices are partly overridden below: the meter is always
        // shown and the title always white.
        if(songs.get(position).getPlaying()){
            title.setTextColor(Color.parseColor("#000000"));
            rippleBackground.startRippleAnimation();
            vuMeter.setVisibility(View.VISIBLE);
        }
        else {
            vuMeter.setVisibility(View.INVISIBLE);
            musicLayout.setBackgroundColor(Color.TRANSPARENT);
            title.setTextColor(Color.parseColor("#ffffff"));
        }

        vuMeter.setVisibility(View.VISIBLE);
        // Strips all digits, then a trailing extension. Example: "01 Song.mp3" becomes " Song".
        title.setText(song.getTitle().replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", ""));
        artist.setText(song.getArtist());
        // Duration is passed as seconds; 185 shows "03:05".
        duration.setText(DateUtils.formatElapsedTime(song.getDuration() ));
        if( song.getPlaying()){
            playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
        }else{
            playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));


        }
        imageView.setVisibility(View.VISIBLE);
        musicLayout.setBackgroundColor(Color.TRANSPARENT);
        title.setTextColor(Color.parseColor("#ffffff"));
        // Same toggle as the row listener, plus a click animation; the row consumes its own taps,
        // so this fires only outside it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                vuMeter.setVisibility(View.VISIBLE);
                AnimationHelper.createClickAnimation(context).setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(AnimationHelper.createClickAnimation(context));
                AnimationHelper.currentIndex = position;
                if (song.getPlaying()) {
                    playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));

                    songs.get(position).setPlaying(false);
                    notifyDataSetChanged();
                    AnimationHelper.currentSong = songs.get(position);
                    listener.onStopTrack(position);
                } else {
                    playCircleButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
                    songs.get(position).setPlaying(true);
                     notifyDataSetChanged();

                    AnimationHelper.currentSong = songs.get(position);
                    listener.onPlayTrack(position);
                }

            }
        });
        // Index 0 puts the newest page first in the container; lookup relies on identity in
        // isViewFromObject, not order.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
