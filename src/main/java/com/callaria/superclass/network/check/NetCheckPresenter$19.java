/*
 * Starts the HTTP probing step of the network check. For each incoming compare result it
 * subscribes NetCheckPresenter$19$4 over the presenter's URL list and keeps that subscription in
 * the presenter's disposables. It then passes the compare result on unchanged.
 */
package com.callaria.superclass.network.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class NetCheckPresenter$19 implements Function<String, ObservableSource<String>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NetCheckPresenter this$0;

    public NetCheckPresenter$19(NetCheckPresenter this$0) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = this$0;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = this$0;
    }

    @Override
    public ObservableSource<String> apply(String compareResult) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, compareResult);
            if (invokeL != null) {
                return (ObservableSource) invokeL.objValue;
            }
        }
        // No subscribeOn is applied, so fromIterable emits and $19$4 sends its requests one URL
        // after another on the thread calling apply. Only delivery to $19$1, $19$2 and $19$3 moves
        // to the main thread. The Disposable goes into the presenter's container, which ties its
        // lifetime to that container.
        NetCheckPresenter.getDisposables(this.this$0).add(Observable.fromIterable(NetCheckPresenter.getUrls(this.this$0)).map(new NetCheckPresenter$19$4(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetCheckPresenter$19$1(this), new NetCheckPresenter$19$2(this), new NetCheckPresenter$19$3(this)));
        // The input is re-emitted as a one-item source, so the outer chain continues with the same
        // compare result.
        return Observable.just(compareResult);
    }
}
