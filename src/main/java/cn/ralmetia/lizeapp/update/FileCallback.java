/*
 * Saves a Retrofit download response body to a file and reports the outcome through abstract
 * hooks. The constructor subscribes to the app's RxBus for two kinds of events, and both
 * subscriptions live in one CompositeDisposable. DownloadProgress events are forwarded to
 * onProgress, and Throwable events become onFailure. onResponse copies the body on an io thread
 * with writeResponseToFile, then calls onSuccess on the main thread. A failed copy posts a
 * Throwable on the bus, which reaches the error subscription. Either outcome disposes the bus
 * subscriptions.
 */
package cn.ralmetia.lizeapp.update;

import com.blankj.utilcode.util.LogUtils;

import cn.ralmetia.lizeapp.utils.rx.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FileCallback implements Callback<ResponseBody> {
    /**
     * Holds only the two RxBus subscriptions made in the constructor; the download pipeline in
     * onResponse is not added to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private String saveDir;
    private String fileName;

    public FileCallback(String saveDir, String fileName) {
        this.saveDir = saveDir;
        this.fileName = fileName;
        // Subscribing here means bus events are already routed before Retrofit delivers the
        // response.
        subscribeProgress();
        subscribeErrors();
    }


    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        Observable.create(new ObservableOnSubscribe<File>() {

            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                try {
                    // Runs on the io scheduler; a null result means some step of the copy threw,
                    // since writeResponseToFile catches its own exceptions.
                    File file = writeResponseToFile(response);
                    if (file != null && e != null) {
                        e.onNext(file);
                    } else {
                        LogUtils.eTag("FileCallback", "文件下载发生异常");
                        // Failure is signalled through the bus rather than the emitter, so it
                        // arrives at the subscription made by subscribeErrors, which calls
                        // onFailure with a null call.
                        RxBus.getInstance().post(new Throwable("下载异常"));
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Delivered on the main thread because of observeOn; onSuccess runs before
                        // the bus subscriptions are disposed.
                        onFileReady((File) o);
                    }

                    public void onFileReady(File file) {
                        onSuccess(file);
                        disposeAll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        FileCallback.this.onFailure(call, e);
                        disposeAll();
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    public File writeResponseToFile(Response<ResponseBody> response) throws Exception {
        InputStream is = null;
        // Reads in 20 KB chunks; sum counts every byte written and sum1 is the value last
        // reported.
        byte[] buf = new byte[20 * 1024];
        int len = 0;
        FileOutputStream fos = null;
        File file = null;
        int sum = 0;
        int sum1 = 0;//分段累计的长度
        long total = 0;
        try {
            File folder = new File(saveDir);
            if (!folder.exists()) {
                boolean res = folder.mkdirs();
                LogUtils.dTag("FileCallback", "mkdirs = " + res);
            }
            is = response.body().byteStream();
            total = response.body().contentLength();
            file = new File(saveDir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Reported progress only moves once more than 100 KB has been added since its last
                // step. With full 20480-byte reads, sum is 102400 after five reads, which is not
                // above the limit, so sum1 stays 0. The sixth read makes sum 122880, and sum1
                // jumps to that value.
                if ((sum - sum1) > 100 * 1024) {
                    sum1 = sum;
                }
                // Called on the io thread for every chunk, repeating the same value between steps;
                // total comes from contentLength, which OkHttp gives as -1 when the length is
                // unknown.
                onProgress(sum1, total);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any error, including a failed open or write, makes the method return null, which
            // onResponse treats as a failed download.
            file = null;
        } finally {
            // Both streams are closed on every path; close errors are only printed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }


    public abstract void onProgress(long current, long total);

    public abstract void onSuccess(File file);


    private void subscribeProgress() {
        disposables.add(RxBus.getInstance()
                .toObservable(DownloadProgress.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onProgressEvent((DownloadProgress) o);
                    }

                    public void onProgressEvent(DownloadProgress progress) throws Exception {
                        onProgress(progress.getCurrent(), progress.getTotal());
                    }
                }));
    }

    private void subscribeErrors() {
        disposables.add(RxBus.getInstance()
                .toObservable(Throwable.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onErrorEvent((Throwable) o);
                    }

                    public void onErrorEvent(Throwable e) throws Exception {
                        // The posted Throwable's own message is dropped; the caller receives a new
                        // Throwable and a null call.
                        onFailure(null, new Throwable("下载失败"));
                        disposeAll();
                    }
                }));
    }

    private void disposeAll() {
        // Called from both the success path and the error path; once the composite is disposed, a
        // later call does nothing.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
