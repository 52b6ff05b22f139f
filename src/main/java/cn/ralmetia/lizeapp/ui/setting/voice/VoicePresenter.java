/*
 * Lists the device's notification ringtones for a bound list and lets the user pick one, with a
 * preview. The constructor starts loadRingtones, which builds one Voice per ringtone in an Rx
 * chain and appends them one by one. An item whose index equals the session's saved index starts
 * out checked. Selecting an item checks only that one and plays it through the shared
 * RingtonePlayer. saveVoice stores the checked item's position in the session and closes the
 * activity.
 */
package cn.ralmetia.lizeapp.ui.setting.voice;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.ralmetia.commmodule.bean.Voice;
import com.ralmetia.commmodule.utils.RingtonePlayer;
import com.ralmetia.commmodule.utils.RxSchedulers;
import com.ralmetia.commmodule.utils.SessionUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;

public class VoicePresenter extends BasePresenter {

    /**
     * The list the layout binds to; items arrive through addVoice and their checked state is
     * changed by itemSelectListener.
     */
    public final ObservableList<Voice> voices = new ObservableArrayList<>();

    public final ValueCallback itemSelectListener = new ValueCallback<Voice>() {
        @Override
        public void accept(Voice o) {
            ListIterator<Voice> it = voices.listIterator();
            while (it.hasNext()) {
                Voice item = it.next();
                // Matching is by the index set during loading, not by object identity, so the
                // tapped Voice and the list item only need to share that index.
                if (o.index == item.index) {
                    item.setChecked(true);
                    playRingtone(o);
                } else {
                    item.setChecked(false);
                }
                // Setting the item back makes the ObservableArrayList send a change event, so the
                // bound row redraws its checked state.
                it.set(item);
            }
        }
    };

    /**
     * Each row uses item_voice and gets itemSelectListener as an extra variable so it can report
     * taps.
     */
    public final ItemBinding itemBinding = ItemBinding
            .of(5, R.layout.item_voice).bindExtra(6, itemSelectListener);

    public VoicePresenter(AppCompatActivity activity) {
        super(activity);

        // Loading begins as soon as the activity creates the presenter.
        loadRingtones(RingtoneManager.TYPE_NOTIFICATION);
    }

    private void playRingtone(Voice voice){
        RingtonePlayer.getInstance().play(activity,voice.getUri());
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity,"",true);
    }

    public void saveVoice() {
        //将选择的对象索引存起来
        int len = voices.size();
        for (int i = 0; i < len; i++) {
            if (voices.get(i).isChecked()) {
                // Items are appended in index order, so position i matches the index addVoice
                // compares with. If no item is checked, nothing is saved and the earlier value
                // stays.
                SessionUtils.setVoiceIndex(i);
            }
        }

        activity.finish();
    }

    public void loadRingtones(int type) {
        loadingDialog.showLoading();
        // Declared final so the inner loadVoices can use it.
        final RingtoneManager ringtoneManager = new RingtoneManager(activity);

        subscribe(RxSchedulers.toObservable(ringtoneManager).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return loadVoices((RingtoneManager) o);
            }

            public Observable<Voice> loadVoices(RingtoneManager manager) {
                // The type must be set before the cursor is read, so the count and the URIs cover
                // only the requested kind of sound.
                ringtoneManager.setType(type);
                int ringtoneCount = ringtoneManager.getCursor().getCount();

                // This local list shadows the field; it is filled in full and then emitted item by
                // item.
                List<Voice> voices = new ArrayList<>();
                for (int i = 0; i < ringtoneCount; i++) {
                    Uri uri = ringtoneManager.getRingtoneUri(i);
                    Ringtone ringtone = ringtoneManager.getRingtone(i);

                    Voice voice = new Voice();
                    voice.setChecked(false);
                    voice.setRingtone(ringtone);
                    voice.setIndex(i);
                    voice.setUri(uri);

                    voices.add(voice);
                }

                // Emits the Voices in index order, so onNext receives index 0, 1, 2 and so on.
                return Observable.from(voices);
            }
        }).compose(RxSchedulers.ioToMain()), new Subscriber() {
            @Override
            public void onNext(Object o) {
                addVoice((Voice) o);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {

            }


            public void addVoice(Voice voice) {
                // Preselects the saved choice; a saved index of 2 checks the third ringtone.
                if(SessionUtils.getVoiceIndex() == voice.index){
                    voice.setChecked(true);
                }
                voices.add(voice);
            }
        });
    }

}
