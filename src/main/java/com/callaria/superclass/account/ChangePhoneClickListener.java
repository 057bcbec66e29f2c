/*
 * Click listener that passes the clicked view, together with the LoginPrivacyGroup and
 * PrivacyAgreementGroupView captured at construction, to PrivacyAgreementGroupView.onGroupClick,
 * so one static method can handle clicks for many groups.
 */
package com.callaria.superclass.account;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChangePhoneClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LoginPrivacyGroup group;
    public final PrivacyAgreementGroupView binder;

    public ChangePhoneClickListener(LoginPrivacyGroup loginPrivacyGroup, PrivacyAgreementGroupView privacyAgreementGroupView) {
        this.group = loginPrivacyGroup;
        this.binder = privacyAgreementGroupView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // When $ic is null, or its invokeL returns null, the click is forwarded; any other result
        // swallows it.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PrivacyAgreementGroupView.onGroupClick(this.group, this.binder, view);
        }
    }
}
