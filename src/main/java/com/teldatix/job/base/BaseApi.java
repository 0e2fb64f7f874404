/*
 * Builds Retrofit clients and runs file downloads. getRetrofit makes a new OkHttpClient with
 * 30-second connect, read and write timeouts and a Retrofit for the given base URL on every call.
 * downloadFile fetches through Api.getApiService(), writes the body via the observer's saveFile on
 * an io thread and delivers the resulting File to the observer on the main thread.
 */
package com.teldatix.job.base;

import com.teldatix.job.api.Api;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 构建
 */
public class BaseApi {
    private static final int TIME_OUT = 30;
    private static BaseApi sInstance;

    /**
     * Lazily creates the single instance under the class lock.
     */
    public static synchronized BaseApi getInstance() {
        if (sInstance == null) {
            sInstance = new BaseApi();
        }
        return sInstance;
    }

    public Retrofit getRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        // Retrofit tries converters in the order added; Scalars only accepts String and primitive
        // types, so it must come first, or Gson would take String return types too.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                //String 返回值由 Scalars 处理，其余交给 Gson
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 下载文件到 destDir/fileName
     */
    public Disposable downloadFile(String url, final String destDir, final String fileName, final FileDownLoadObserver<File> observer) {
        // The request and the map step both run on io threads; only the final observeOn moves
        // onNext and onError to the main thread. onProgress is called inside saveFile, so progress
        // arrives on the io thread. The observer itself is returned as the Disposable.
        return Api.getApiService()
                .downLoadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // An IOException from saveFile fails the stream, and the observer then
                        // gets onError instead of a file.
                        return observer.saveFile(responseBody, destDir, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
