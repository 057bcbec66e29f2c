package poster;

/** A badge poster to show: its type, the user and the badge. */
public class ShowPosterData {
    public final int posterType;
    public final String userId;
    public final String badgeId;
    public final String userNickname;
    public final String userAvatar;

    public ShowPosterData(int posterType, String userId, String badgeId, String userNickname, String userAvatar) {
        this.posterType = posterType;
        this.userId = userId;
        this.badgeId = badgeId;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
    }
}
