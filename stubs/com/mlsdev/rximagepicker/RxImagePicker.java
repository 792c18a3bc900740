// Stand-in for the unserved RxImagePicker library (com.mlsdev.rximagepicker): a headless fragment
// starts the gallery or the camera for a result and emits the picked image's Uri, then completes.
// A cancelled pick completes without a value.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxImagePicker {
    private static final String TAG = "RxImagePicker";
    private final FragmentManager fragmentManager;

    private RxImagePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static RxImagePicker with(FragmentManager fragmentManager) {
        return new RxImagePicker(fragmentManager);
    }

    public Observable<Uri> requestImage(Sources source) {
        PickerFragment fragment = (PickerFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickerFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Uri> subject = PublishSubject.create();
        fragment.pick(source, subject);
        return subject;
    }

    public static class PickerFragment extends Fragment {
        private static final int REQUEST_CODE = 7301;
        private PublishSubject<Uri> subject;
        private Sources source;
        private Uri cameraUri;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void pick(Sources source, PublishSubject<Uri> subject) {
            this.source = source;
            this.subject = subject;
            Intent intent;
            if (source == Sources.CAMERA) {
                cameraUri = requireContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            } else {
                intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            Uri uri = null;
            if (resultCode == Activity.RESULT_OK) {
                uri = source == Sources.CAMERA ? cameraUri : (data == null ? null : data.getData());
            } else if (cameraUri != null) {
                requireContext().getContentResolver().delete(cameraUri, null, null);
            }
            if (uri != null) {
                subject.onNext(uri);
            }
            subject.onComplete();
            subject = null;
            cameraUri = null;
        }
    }
}
