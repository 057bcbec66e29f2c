/*
 * Gson model of the login-support response: supportList holds one item per available login way,
 * each with a desc text and a numeric type, and LOGIN_TYPE_SHAN_YAN names the type value 1. Both
 * classes are Serializable, and the transient $fh field is left out of Java serialization.
 */
package com.callaria.superclass.account;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginSupportWayData implements Serializable {
    /**
     * Meant for comparison with LoginSupportWayItemBean.type; 1 is the only type value named here.
     */
    public static int LOGIN_TYPE_SHAN_YAN = 1;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Filled from the JSON key supportList; the constructor sets nothing, so a response without
     * that key leaves it null.
     */
    @SerializedName("supportList")
    public ArrayList<LoginSupportWayItemBean> supportList;

    static {
        // At class load, a globally stored interceptor may return a result; a non-null interceptor
        // in it becomes $ic, which every instance check reads, and flag bit 1 asks for a post-init
        // call.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-254582718,
                    "Lcom/callaria/superclass/account/LoginSupportWayData;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-254582718, "Lcom/callaria/superclass/account/LoginSupportWayData;");
                }
            }
        }
    }

    public LoginSupportWayData() {
        // With $ic null the constructor does nothing; otherwise, if the init context comes back
        // with bit 1 set, this object is handed over for the interceptor's own init body and the
        // constructor returns early.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static class LoginSupportWayItemBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @SerializedName("desc")
        public String desc;

        /**
         * Left at 0 when the key is missing, which matches no named login type.
         */
        @SerializedName("type")
        public int type;

        public LoginSupportWayItemBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }
}
