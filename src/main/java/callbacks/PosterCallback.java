/*
 * Reports as a boolean whether the poster was actually shown.
 */
package callbacks;

/** Result of IStudy2Service.showFlashLearnPoster. */
public interface PosterCallback {
    void onPosterResult(boolean shown);
}
