package callbacks;

/** Told when a service's poster is done (IStudy2Service.showFlashLearnPoster). */
public interface PosterCallback {
}
