/*
 * Panel listing the tracks selected for merging, with a count line, an expand button and a submit
 * button. A SelectedTracksViewModel kept in this fragment's own store supplies the list.
 * setupRecyclerView wraps the list in MergeAudioAdapter, and the LiveData observer appends each
 * newly emitted track and refreshes the count. Expand goes to OnCloseListener, submit starts the
 * swap screen with the whole list, and ToggleEvent posts swap the two expand icons.
 * setupRecyclerView must run before observeSelectedAudios or updateCountText, because both throw
 * while the adapter is unset.
 */
package app.audio.merge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.events.ToggleEvent;
import app.explorer.adapter.MergeAudioAdapter;
import app.files.viewmodel.SelectedTracksViewModel;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.media.model.AudioTrack2;
import app.ui.binding.DialogMergeAudioBinding;

import com.media.audiocuter.ui.merge_audio.SwapMergeAudiosActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

public final class MergeAudioDialogFragment extends BaseFragment implements View.OnClickListener {

  public static final int INITIAL_INDEX = 0;
  /**
   * Set only by setupRecyclerView; every reader throws an uninitialized-property exception while
   * it is null.
   */
  public MergeAudioAdapter mergeAudioSelectedAdapter;
  /**
   * Optional; with none set, tapping expand does nothing.
   */
  public OnCloseListener listener;
  /**
   * Resolved lazily, so the view model is created on the first getViewModel call, not in the
   * constructor.
   */
  public final Lazy viewModel$delegate;
  /**
   * Backs isCancelable; stays true unless changed from outside.
   */
  public boolean cancelable = true;

  public MergeAudioDialogFragment() {
    // The store comes from this fragment, so the view model is kept in, and cleared with, this
    // fragment's ViewModelStore; the null factory producer selects the fragment's default factory.
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectedTracksViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
  }

  public final SelectedTracksViewModel getViewModel() {
    return (SelectedTracksViewModel) viewModel$delegate.getValue();
  }

  @Override
  public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The layout is inflated through the fragment's own inflater with no parent, so the inflater
    // argument is only null-checked.
    View root = getLayoutInflater().inflate(R.layout.dialog_merge_audio, null, false);
    // Id of the view being looked up, reported when it is missing
    int missingId = R.id.btn_expand;
    View btnExpand = root.findViewById(R.id.btn_expand);
    // Each nested check sets missingId before the next lookup, so a failure at any depth reports
    // the first absent view; e.g. if iv_normal is missing, the exception names iv_normal.
    if (btnExpand != null) {
      missingId = R.id.btn_submit;
      AppCompatImageView btnSubmit = (AppCompatImageView) root.findViewById(R.id.btn_submit);
      if (btnSubmit != null) {
        missingId = R.id.iv_expand;
        AppCompatImageView ivExpand = (AppCompatImageView) root.findViewById(R.id.iv_expand);
        if (ivExpand != null) {
          missingId = R.id.iv_normal;
          AppCompatImageView ivNormal = (AppCompatImageView) root.findViewById(R.id.iv_normal);
          if (ivNormal != null) {
            missingId = R.id.rv_selected_merge_audio;
            RecyclerView rvSelectedMergeAudio = (RecyclerView) root.findViewById(R.id.rv_selected_merge_audio);
            if (rvSelectedMergeAudio != null) {
              missingId = R.id.tv_count;
              AppCompatTextView tvCount = (AppCompatTextView) root.findViewById(R.id.tv_count);
              if (tvCount != null) {
                DialogMergeAudioBinding inflate = new DialogMergeAudioBinding((FrameLayout) root, btnExpand, btnSubmit,
                    ivExpand, ivNormal, rvSelectedMergeAudio, tvCount);
                Intrinsics.checkNotNullExpressionValue(inflate, "DialogMergeAudioBinding.inflate(layoutInflater)");
                return inflate;
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the id into its
    // package:type/name form for the message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void setupRecyclerView() {
    ArrayList<AudioTrack2> audios = getViewModel().selectedTracks;
    final UpdateCountAction updateCountAction = new UpdateCountAction(this);
    // The adapter gets the view model's list and a callback that refreshes the count text.
    mergeAudioSelectedAdapter = new MergeAudioAdapter(audios, updateCountAction);
    RecyclerView recyclerView = ((DialogMergeAudioBinding) getBinding()).rvSelectedMergeAudio;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvSelectedMergeAudio");
    // 1 is LinearLayoutManager.VERTICAL, and items are not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
    RecyclerView recyclerView2 = ((DialogMergeAudioBinding) getBinding()).rvSelectedMergeAudio;
    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvSelectedMergeAudio");
    MergeAudioAdapter mergeAudioAdapter = mergeAudioSelectedAdapter;
    if (mergeAudioAdapter != null) {
      recyclerView2.setAdapter(mergeAudioAdapter);
      // Fills the count line at once for tracks already in the list.
      updateCountText();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mergeAudioSelectedAdapter");
      throw null;
    }
  }

  @Override
  public void setupClickListeners() {
    ((DialogMergeAudioBinding) getBinding()).btnExpand.setOnClickListener(this);
    ((DialogMergeAudioBinding) getBinding()).btnSubmit.setOnClickListener(this);
  }

  @Override
  public boolean isCancelable() {
    return cancelable;
  }

  @Override
  public void observeSelectedAudios() {
    // Bound to the view lifecycle, so updates stop once the view is destroyed.
    getViewModel().selectedTracksLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
      @Override
      public void onChanged(Object obj) {

        AudioTrack2 audio = (AudioTrack2) obj;
        MergeAudioAdapter adapter = MergeAudioDialogFragment.this.mergeAudioSelectedAdapter;
        if (adapter != null) {
          Intrinsics.checkNotNullExpressionValue(audio, "it");
          // Each emission adds one track, redraws the whole list, then recounts.
          adapter.mergeAudios.add(audio);
          adapter.notifyDataSetChanged();
          MergeAudioDialogFragment.this.updateCountText();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mergeAudioSelectedAdapter");
          throw null;
        }
      }
    });
  }


  public final void updateCountText() {
    MergeAudioAdapter mergeAudioAdapter = mergeAudioSelectedAdapter;
    if (mergeAudioAdapter != null) {
      // Zero tracks get a fixed message instead of a plural string.
      if (mergeAudioAdapter.getItemCount() == 0) {
        TextView titleText = ((DialogMergeAudioBinding) getBinding()).tvCount;
        Intrinsics.checkNotNullExpressionValue(titleText, "binding.tvCount");
        titleText.setText(getString(R.string.no_songs_have_been_selected));
        return;
      }
      TextView titleText = ((DialogMergeAudioBinding) getBinding()).tvCount;
      Intrinsics.checkNotNullExpressionValue(titleText, "binding.tvCount");
      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      Resources resources = context.getResources();
      MergeAudioAdapter adapter = mergeAudioSelectedAdapter;
      if (adapter != null) {
        int m = adapter.getItemCount();
        Object[] objArr = new Object[1];
        MergeAudioAdapter adapter2 = mergeAudioSelectedAdapter;
        if (adapter2 != null) {
          objArr[0] = adapter2.getItemCount();
          // The count both picks the plural form and fills the placeholder; e.g. 3 tracks select
          // the English "other" form, formatted with 3.
          titleText.setText(resources.getQuantityString(R.plurals.numberOfSelectedAudio, m, objArr));
          return;
        }
      }
    }
    // Reached only when the adapter is unset.
    Intrinsics.throwUninitializedPropertyAccessException("mergeAudioSelectedAdapter");
    throw null;
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    // Expand is delegated entirely; the fragment changes nothing itself.
    if (Intrinsics.areEqual(v, ((DialogMergeAudioBinding) getBinding()).btnExpand)) {
      OnCloseListener listener = this.listener;
      if (listener != null) {
        listener.onClose();
        return;
      }
      return;
    }

    if (Intrinsics.areEqual(v, ((DialogMergeAudioBinding) getBinding()).btnSubmit)) {

      // requireContext throws if the fragment is detached when submit is tapped.
      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      ArrayList<AudioTrack2> audios = getViewModel().selectedTracks;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(audios, "audios");
      Intent intent = new Intent(context, SwapMergeAudiosActivity.class);
      // The whole list goes in as the "audios" extra, read back as a parcelable list.
      intent.putParcelableArrayListExtra("audios", audios);
      startActivity(intent);
    }
  }

  /**
   * MAIN delivery runs this on the UI thread, so it may touch views whatever thread posted the
   * event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(ToggleEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // enabled shows iv_expand and hides iv_normal, otherwise the reverse; INVISIBLE keeps each
    // icon's space, so the layout does not shift when they swap.
    if (event.enabled) {
      ImageView ivExpand = ((DialogMergeAudioBinding) getBinding()).ivExpand;
      Intrinsics.checkNotNullExpressionValue(ivExpand, "binding.ivExpand");
      ivExpand.setVisibility(View.VISIBLE);
      ImageView ivNormal = ((DialogMergeAudioBinding) getBinding()).ivNormal;
      Intrinsics.checkNotNullExpressionValue(ivNormal, "binding.ivNormal");
      ivNormal.setVisibility(View.INVISIBLE);
      return;
    }
    ImageView ivExpand = ((DialogMergeAudioBinding) getBinding()).ivExpand;
    Intrinsics.checkNotNullExpressionValue(ivExpand, "binding.ivExpand");
    ivExpand.setVisibility(View.INVISIBLE);
    ImageView ivNormal = ((DialogMergeAudioBinding) getBinding()).ivNormal;
    Intrinsics.checkNotNullExpressionValue(ivNormal, "binding.ivNormal");
    ivNormal.setVisibility(View.VISIBLE);
  }
}
