/*
 * Stores the quick-reply expression list from a received LPExpressionListModel in the outer
 * LPSDKContextImpl's quickReplyExpressionList field. After accept runs without interception, the
 * field is never null: it first gets an empty ArrayList if unset, and is then replaced by the
 * model's expression_list when both the model and the list are non-null.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPExpressionListModel;
import functions.ValueConsumer;

import java.util.ArrayList;

public class LPSDKContextImpl$9 implements ValueConsumer<LPExpressionListModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LPSDKContextImpl this$0;

    public LPSDKContextImpl$9(LPSDKContextImpl outer){
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = outer;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0=outer;
    }

   @Override
   public void accept(LPExpressionListModel lpExpressionListModel) throws Exception {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, lpExpressionListModel) == null) {
         // The empty list is created before the model check. A null model or a null
         // expression_list therefore leaves an existing list untouched and only fills an unset
         // field; for example, a first call with a null model leaves an empty list.
         if (this.this$0.quickReplyExpressionList == null) {
            this.this$0.quickReplyExpressionList = new ArrayList<>();
         }

         if (lpExpressionListModel != null && lpExpressionListModel.expression_list != null) {
            this.this$0.quickReplyExpressionList = lpExpressionListModel.expression_list;
         }
      }
   }
}
