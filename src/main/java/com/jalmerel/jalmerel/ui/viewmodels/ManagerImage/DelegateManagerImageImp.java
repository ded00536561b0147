/*
 * Base for image managers behind ManagerImage: a subclass's load sends URI strings to an upload
 * interactor, remove deletes one media item through DeleteMediaInteractor, and both paths report
 * back through the protected helpers to whatever ManagerDelegate was set. The delegate is the only
 * shared state, and until setDelegate is called every result and error is dropped without notice.
 */
package com.jalmerel.jalmerel.ui.viewmodels.ManagerImage;

import android.net.Uri;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.DeleteMediaInteractor;
import com.jalmerel.jalmerel.domain.interactors.DeleteMediaUseCase;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

import java.util.ArrayList;
import java.util.List;

abstract public class DelegateManagerImageImp implements ManagerImage.DelegateManagerImage {
    public void setDelegate(ManagerDelegate delegate) {
        this.delegate = delegate;
    }

    private ManagerDelegate delegate;

    @Override
    public abstract void load(int jalmeRelId, Uri[] uris);

    public ManagerDelegate getDelegate() {
        return delegate;
    }

    /**
     * Turns each Uri into its toString form, keeping array order; an empty array yields an empty
     * list, and both the array and its elements must be non-null.
     */
    protected List<String> convertUris(Uri[] uris){
        List<String> images = new ArrayList<>();
        for (int i = 0; i < uris.length; i++) {
            images.add(uris[i].toString());
        }
        return images;
    }

    @Override
    public void remove(MediaViewModel viewModel){
        // Deletion is keyed by the view model's id, and both outcomes go through the protected
        // helpers, which subclasses may override.
        new DeleteMediaInteractor().execute(viewModel.getId(), new DeleteMediaUseCase.Callback() {
            @Override
            public void deleteMediaOk(int id) {
                removeMediaOk(id);
            }

            @Override
            public void deleteMediaError(InteractorError error) {
                removeMediaError(error);
            }
        });
    }

    protected void uploadComplete(List<Media> medias) {
        if (getDelegate() != null) {
            (getDelegate()).onFinishLoad(medias);
        }
    }

    protected void uploadError(InteractorError error) {
        if (getDelegate() != null) {
            (getDelegate()).onErrorLoad(error);
        }
    }

    protected void removeMediaOk(int id) {
        if (getDelegate() != null) {
            (getDelegate()).onRemoveOk(id);
        }
    }

    /**
     * Removal failures reach the listener through onErrorLoad, the same callback used for upload
     * failures.
     */
    protected void removeMediaError(InteractorError error) {
        if (getDelegate() != null) {
            (getDelegate()).onErrorLoad(error);
        }
    }

    public interface ManagerDelegate {
        void onFinishLoad(List<Media> medias);

        void onErrorLoad(InteractorError error);

        void onRemoveOk(int id);
    }
}
