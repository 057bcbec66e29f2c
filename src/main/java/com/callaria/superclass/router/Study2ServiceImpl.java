/*
 * Implements the study2 provider that ARouter finds under /study2/service. Most calls turn their
 * arguments into a route with extras and navigate to it. The object also keeps two pieces of
 * state. selectedCourses holds the entity ids joined so far, in join order and without duplicates.
 * observers holds one StudyCallback per LifecycleOwner. joinStudyRoom feeds both: it records the
 * id and then calls every observer. observeStudyStatus adds an observer and drops it when its
 * owner reaches ON_DESTROY. The dialog and poster methods answer through the callbacks they are
 * given.
 */
package com.callaria.superclass.router;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.R;
import com.callaria.superclass.router.common.FlashLearnExtraCourseSharePosterData;
import com.callaria.superclass.router.common.ShanXueDialogData;
import com.callaria.superclass.router.service.IStudy2Service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callbacks.DialogCallback;
import callbacks.PosterCallback;

/**
 * The study2 module: its screens by route, the flash-learning stage-result dialog, and the study
 * state it keeps (courses joined, observers told of each join).
 */
@Route(path = "/study2/service")
public class Study2ServiceImpl implements IStudy2Service {
    /**
     * Action names that showShanXueDialog passes to DialogCallback.onAction, one for each button.
     */
    public static final String ACTION_ONCE_MORE = "onceMore";
    public static final String ACTION_NEXT = "next";
    public static final String ACTION_CLOSE = "close";

    /**
     * Entity ids in the order they were first joined. joinStudyRoom skips ids already present, and
     * getSelectedCourses only hands out copies.
     */
    private final List<String> selectedCourses = new ArrayList<>();
    /**
     * Keyed by owner, so a second observeStudyStatus call for the same owner replaces its callback
     * instead of adding one. LinkedHashMap notifies in the order owners were first registered.
     */
    private final Map<LifecycleOwner, StudyCallback> observers = new LinkedHashMap<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isStudyEnabled() {
        return true;
    }

    @Override
    public void showStudyFragment(FragmentManager fragmentManager) {
        // Only a Fragment is added, headless with the tag "study". Anything else the route
        // returns, including null, is ignored.
        Object fragment = ARouter.getInstance().build("/study2/multi").navigation();
        if (fragment instanceof Fragment) {
            // commitAllowingStateLoss lets the add go through after the host has saved its state,
            // where commit() would throw. The add can then be lost when the state is restored.
            fragmentManager.beginTransaction().add((Fragment) fragment, "study").commitAllowingStateLoss();
        }
    }

    /** Opens the audio material of the study room and tells the observers which one was joined. */
    @Override
    public void joinStudyRoom(Activity activity, String groupId, String entityId, String entityType, String code, Long currentHeart) {
        // A null currentHeart is sent as 0, so the extra is always a long.
        ARouter.getInstance().build("/study2/materialAudioDetail").withString("groupId", groupId)
                .withString("entityId", entityId).withString("entityType", entityType).withString("code", code)
                .withLong("currentHeart", currentHeart == null ? 0L : currentHeart).navigation(activity);
        // Joining the same entity twice leaves one entry, but the loop below still notifies
        // observers both times.
        if (!selectedCourses.contains(entityId)) {
            selectedCourses.add(entityId);
        }
        // Iterates over a copy, so a callback that registers or removes an observer does not
        // change the map mid-loop and throw ConcurrentModificationException.
        for (StudyCallback callback : new ArrayList<>(observers.values())) {
            callback.onSuccess(entityId);
        }
    }

    @Override
    public void openStudyPage(Context context, String url) {
        Router.navigate(context, url);
    }

    /**
     * Returns a snapshot: later joins do not appear in it, and changes to it do not reach
     * selectedCourses.
     */
    @Override
    public List<String> getSelectedCourses() {
        return new ArrayList<>(selectedCourses);
    }

    /** Buttons: once more (when onceMoreBtnDisplay), next (when there is a nextSchema, which it opens), close. */
    @Override
    public void showShanXueDialog(Context context, ShanXueDialogData data, DialogCallback dialogCallback) {
        // The close button is always present; the other two are added only when data asks for
        // them.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(data.title)
                .setNegativeButton(R.string.router_close, (d, w) -> dialogCallback.onAction(ACTION_CLOSE));
        if (data.onceMoreBtnDisplay) {
            builder.setNeutralButton(R.string.router_stage_once_more, (d, w) -> dialogCallback.onAction(ACTION_ONCE_MORE));
        }
        if (!TextUtils.isEmpty(data.nextSchema)) {
            // The callback hears ACTION_NEXT before nextSchema is opened.
            builder.setPositiveButton(R.string.router_stage_next, (d, w) -> {
                dialogCallback.onAction(ACTION_NEXT);
                Router.navigate(context, data.nextSchema);
            });
        }
        builder.show();
    }

    @Override
    public void showFlashLearnPoster(Context context, FlashLearnExtraCourseSharePosterData data, PosterCallback posterCallback) {
        ARouter.getInstance().build("/share/sharePoster").withString("courseNumber", data.courseNumber)
                .withString("posterUrl", data.posterUrl).navigation(context);
        // Reports true as soon as navigation to the poster screen is requested; nothing here waits
        // for or checks what that screen does.
        posterCallback.onPosterResult(true);
    }

    /** The callback hears of each joined room until its owner is destroyed. */
    @Override
    public void observeStudyStatus(LifecycleOwner lifecycleOwner, StudyCallback callBack) {
        // A destroyed owner never sends ON_DESTROY, so registering it would keep its callback
        // forever; it is ignored instead.
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.put(lifecycleOwner, callBack);
        // Each call adds a new lifecycle observer. On ON_DESTROY it removes the owner's entry,
        // whichever callback the entry holds at that point.
        lifecycleOwner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observers.remove(owner);
            }
        });
    }
}
