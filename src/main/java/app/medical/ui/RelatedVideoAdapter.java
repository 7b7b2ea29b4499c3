/*
 * Lists disease-related videos, each row holding a title and an embedded YouTube player view.
 * Binding replaces the row's player listener with a new RelatedVideoListener tied to the current
 * model; once the player is ready, that listener stores it in the holder and cues the video. The
 * holder's player and listener fields are state shared with RelatedVideoListener. They let a
 * recycled row load a different video without waiting for a new ready event.
 */
package app.medical.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Model.DiseaseRelatedVideoModel;
import com.obrovan.medical.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.List;

public class RelatedVideoAdapter extends RecyclerView.Adapter{

    public List<DiseaseRelatedVideoModel> videos;


    public RelatedVideoAdapter(List<DiseaseRelatedVideoModel> videoModels, Activity activity) {

        this.videos = videoModels;

    }

    @Override
    public int getItemViewType(int position) {
        // All rows use the same layout, so one constant view type is enough.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.relatedvideo_listitem, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        
        // Reads through the holder's adapter field, which refers back to this adapter, so this is
        // the same videos list.
        DiseaseRelatedVideoModel VideoModel = videoViewHolder.adapter.videos.get(position);
        videoViewHolder.titleView.setText(VideoModel.getVideoTitle());
        YouTubePlayerView playerView = videoViewHolder.playerView;
        RelatedVideoListener listener = new RelatedVideoListener(videoViewHolder, VideoModel);
        // Removing the old listener first leaves only the listener for the row's current item
        // registered on the player.
        if (videoViewHolder.listener != null) {
            playerView.removeYouTubePlayerListener(videoViewHolder.listener);
        }
        videoViewHolder.listener = listener;
        playerView.addYouTubePlayerListener(listener);
        // A recycled row's player is already ready and will not report ready again.
        if (videoViewHolder.player != null) {
            listener.onReady(videoViewHolder.player);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final RelatedVideoAdapter adapter = RelatedVideoAdapter.this;
        public TextView titleView;
        public YouTubePlayerView playerView;

        /**
         * Written only by RelatedVideoListener.onReady, so it stays null until the player first
         * reports ready.
         */
        public YouTubePlayer player;

        /**
         * The listener currently registered on playerView, kept so that the next bind can remove
         * it.
         */
        private RelatedVideoListener listener;

        public VideoViewHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.textViewTitle);
            playerView = view.findViewById(R.id.youtube_view);

        }
    }

}
