package resources;

import com.callaria.superclass.R;

/** The app's layout and view ids by name. */
public final class AppResources {
    private AppResources() {
    }

    public static final class Layout {
        public static final int newAssociationItem = R.layout.new_association_item;
    }

    public static final class Id {
        public static final int associationDetail = R.id.association_detail;
        public static final int associationTitle = R.id.association_title;
    }
}
