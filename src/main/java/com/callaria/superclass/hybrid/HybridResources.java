/*
 * Exposes three of the hybrid module's generated resource ids as constants with readable names,
 * grouped by resource kind. The private constructor keeps the holder from being instantiated.
 */
package com.callaria.superclass.hybrid;

/** The hybrid module's resource ids by name. */
public final class HybridResources {
    private HybridResources() {
    }

    public static final class Style {
        public static final int exerciseDialogTheme = R.style.ExerciseDialogTheme;
    }

    public static final class Layout {
        public static final int exerciseEverydayDialog = R.layout.hybrid_dialog_exercise_everyday;
    }

    public static final class Id {
        public static final int dismissButton = R.id.dismiss_button;
    }
}
