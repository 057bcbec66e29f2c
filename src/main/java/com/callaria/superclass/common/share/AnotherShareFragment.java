/*
 * Builds its whole layout in code from the fragment's arguments: a KeChengKaShareModel under
 * "ShareModel" and a link under "copy_share_url". Two buttons wrap the model's url in a
 * WXWebpageObject and pass it, with the title and content, to the WeChat chat or Moments
 * ShareManager, then finish the host activity. The third button copies the link and shows a toast.
 * The arguments must be set before the view is created, which ShareContainerActivity does with its
 * intent extras.
 */
package com.callaria.superclass.common.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.callaria.superclass.base.utils.PackageUtils;
import com.callaria.superclass.common.share.bean.KeChengKaShareModel;
import com.callaria.superclass.common.share.manager.platform.model.ShareMessage;
import com.callaria.superclass.ui.toast.ToastManager;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import sharemanager.ShareManager;

/** The share screen's panel: shows the page being shared and sends it to WeChat or copies its link. */
public class AnotherShareFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // requireArguments throws IllegalStateException when no arguments were set. A missing
        // "ShareModel" gives a null model and a NullPointerException at the title below.
        Bundle args = requireArguments();
        KeChengKaShareModel model = args.getParcelable("ShareModel");
        // The link that gets copied comes from this argument; the model's copyShareUrl field is
        // not read here.
        String copyUrl = args.getString("copy_share_url");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(model.title);
        root.addView(title);
        TextView content = new TextView(requireContext());
        content.setText(model.content);
        root.addView(content);
        root.addView(button("微信好友", v -> share(model, ShareManager.wechatSession())));
        root.addView(button("朋友圈", v -> share(model, ShareManager.wechatTimeline())));
        root.addView(button("复制链接", v -> {
            PackageUtils.copyToClipboard(requireContext(), copyUrl);
            ToastManager.getInstance().showToast(requireContext(), "链接已复制");
        }));
        return root;
    }

    private Button button(String text, View.OnClickListener l) {
        Button b = new Button(requireContext());
        b.setText(text);
        b.setOnClickListener(l);
        return b;
    }

    private void share(KeChengKaShareModel model, ShareManager manager) {
        WXWebpageObject page = new WXWebpageObject(model.url);
        manager.share(new ShareMessage(model.title, model.content, page));
        // The activity closes right after the message is handed off, whatever share does with it.
        requireActivity().finish();
    }
}
