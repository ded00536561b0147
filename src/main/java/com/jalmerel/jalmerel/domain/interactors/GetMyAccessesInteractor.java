/*
 * Loads the user's accesses page by page and always delivers the whole accumulated list rather
 * than only the newest page. execute resets the paging state (page 1, more pages expected, empty
 * list) and fetches the first page. Each later nextPage call fetches one more page, or, once the
 * last page is known, re-delivers the accumulated list without a request. The state lives in
 * fields shared between calls, so execute must run before nextPage.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepository;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

import java.util.ArrayList;
import java.util.List;

public class GetMyAccessesInteractor extends BaseInteractor implements GetMyAccessesUseCase {

    private static final int PAGE_SIZE = 500;

    GetMyAccessesUseCase.Callback callback;

    Boolean isLoading;
    Boolean morePages;
    int nextPage;

    List<Access> accessList;

    @Override
    public void execute(Callback callback) {
        this.callback = callback;

        isLoading = false;
        nextPage = 1;
        morePages = true;
        accessList = new ArrayList<>();

        runOnBackground();
    }

    @Override
    public void nextPage() {
        if (morePages)
            runOnBackground();
        else
            notifySuccess();
    }

    @Override
    public void run() {

        User user = Identity.getIdentity();
        UserRepository userRepository = new UserRepositoryImp();
        try {
            List<Access> nextAccessList = userRepository.getMyAccess(nextPage, PAGE_SIZE, user.getAccessToken());

            // Incremented only after a successful fetch, so after an error nextPage retries the
            // same page.
            nextPage++;
            // A short page ends paging. With PAGE_SIZE 500, a page of 500 keeps morePages true,
            // while a page of 120 sets it false. A total that is an exact multiple of 500
            // therefore costs one extra request for the following page.
            morePages = (nextAccessList.size() >= PAGE_SIZE);

            accessList.addAll(nextAccessList);
            notifySuccess();

        } catch (RepositoryError repositoryError) {
            notifyError(repositoryError);
        }

    }


    private void notifySuccess() {
        isLoading = false;
        // A copy is posted so that pages appended later in the background do not change a list the
        // callback already holds.
        final List<Access> deliveredList = new ArrayList<>(accessList);

        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getMyAccessOk(deliveredList);
            }
        });
    }
    private void notifyError(RepositoryError repositoryError) {
        isLoading = false;
        final InteractorError interactorError = InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError);

        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getMyAccessError(interactorError);
            }
        });
    }

}
