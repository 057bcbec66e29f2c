package course_utils.model;

/** A task-complete animation: its image and text. */
public class SpecialEffectsInfo {
    public final String imageUrl;
    public final String text;

    public SpecialEffectsInfo(String imageUrl, String text) {
        this.imageUrl = imageUrl;
        this.text = text;
    }
}
