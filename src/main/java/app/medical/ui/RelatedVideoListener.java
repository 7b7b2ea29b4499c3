/*
 * Turns a related-video URL into a YouTube video id and cues that id once the embedded player
 * reports ready. It also records the ready player in the view holder, which RelatedVideoAdapter
 * uses to call onReady directly for recycled rows.
 */
package app.medical.ui;

import com.obrovan.medical.Model.DiseaseRelatedVideoModel;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.alert.data.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RelatedVideoListener extends AbstractYouTubePlayerListener{

    public final RelatedVideoAdapter.VideoViewHolder viewHolder;
    public final DiseaseRelatedVideoModel model;



    public RelatedVideoListener(RelatedVideoAdapter.VideoViewHolder viewHolder, DiseaseRelatedVideoModel model){
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {

        viewHolder.player = youTubePlayer;
        String fullURL = model.getVideoUrl();
        // Strip the YouTube host prefix, then extract the video id with the first matching pattern
        Pattern pattern1 = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/");
        Matcher matcher1 = pattern1.matcher(fullURL);

        if (matcher1.find()) {
            fullURL = fullURL.replace(matcher1.group(), "");
        }

        String finalUrl = null;
        // Patterns are tried in array order, and the first one that finds a match supplies its
        // group 1 as the id. Each pattern therefore has to capture the id in its first group.
        int length = AppUtils.videoIdPatterns.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String tempPattern = AppUtils.videoIdPatterns[i];
            Pattern pattern = Pattern.compile(tempPattern);
            Matcher matcher = pattern.matcher(fullURL);
            if (matcher.find()) {
                finalUrl = matcher.group(1);
                break;
            }
            i++;
        }
        // The extracted id is cued at a start time of 0 seconds.
        youTubePlayer.cueVideo(finalUrl, 0.0f);

    }
}
