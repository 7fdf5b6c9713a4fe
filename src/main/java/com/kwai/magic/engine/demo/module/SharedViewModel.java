/*
 * Holds four Boolean flags (sharing, saved, loading and preview shown) as LiveData for observers.
 * The setters use setValue, so they must be called on the main thread.
 */
package com.kwai.magic.engine.demo.module;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    public final MutableLiveData<Boolean> sharing;
    public final MutableLiveData<Boolean> saved;

    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> previewShown;

    /**
     * Each flag starts with no value, so getValue returns null until its setter runs.
     */
    public SharedViewModel() {
        previewShown = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        sharing = new MutableLiveData<>();
        saved = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getSavedLiveData() {
        return saved;
    }

    public MutableLiveData<Boolean> getSharingLiveData() {
        return sharing;
    }

    /**
     * The preview and loading flags are exposed read-only, while the saved and sharing getters
     * return the mutable objects themselves.
     */
    public LiveData<Boolean> getPreviewShownLiveData() {
        return previewShown;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loading;
    }

    public void setLoading(Boolean loading) {
        this.loading.setValue(loading);
    }

    public void setPreviewShown(Boolean shown){
        previewShown.setValue(shown);
    }

    public void setSaved(Boolean value){
        saved.setValue(value);
    }

    public void setSharing(Boolean value) {
        sharing.setValue(value);
    }
}
