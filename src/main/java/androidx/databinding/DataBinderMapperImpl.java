/*
 * Resolves which binding class to build for an inflated layout of this app. When BaseAc's onCreate
 * calls DataBindingUtil.setContentView, the data binding library asks its mapper for a binding.
 * getDataBinder compares the layout id with each known R.layout value and constructs the matching
 * Impl, whose constructor looks up the views inside the given root and hands them to the typed
 * parent binding.
 */
package androidx.databinding;

import android.view.View;

import asdqf.neifwln.sjcka.R;

import flc.ast.databinding.ActivityAlbumBindingImpl;
import flc.ast.databinding.ActivityCompressBindingImpl;
import flc.ast.databinding.ActivityConvRecordBindingImpl;
import flc.ast.databinding.ActivityDocumentBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityMusicBindingImpl;
import flc.ast.databinding.ActivityPdfToPicBindingImpl;
import flc.ast.databinding.ActivityPicToPdfBindingImpl;
import flc.ast.databinding.ActivityPlayBindingImpl;
import flc.ast.databinding.ActivityPreviewImgBindingImpl;
import flc.ast.databinding.ActivityPreviewPdfBindingImpl;
import flc.ast.databinding.ActivitySelVideoBindingImpl;
import flc.ast.databinding.ActivitySettingsBindingImpl;
import flc.ast.databinding.ActivitySpeedBindingImpl;
import flc.ast.databinding.ActivityVideoBindingImpl;
import flc.ast.databinding.ActivityVideoPlayHengBindingImpl;
import flc.ast.databinding.ActivityVideoPlayShuBindingImpl;
import flc.ast.databinding.FragmentFileBindingImpl;
import flc.ast.databinding.FragmentPlayBindingImpl;
import flc.ast.databinding.FragmentUrlBindingImpl;

/**
 * Maps each layout that has a binding to its binding class (what the data binding compiler
 * generates in a normal build).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The ids are distinct, so at most one test matches and the order of the tests does not
        // change the result. For example, a layoutId equal to R.layout.activity_play fails the
        // first eight tests and returns a new ActivityPlayBindingImpl.
        if (layoutId == R.layout.activity_album) return new ActivityAlbumBindingImpl(component, view);
        if (layoutId == R.layout.activity_compress) return new ActivityCompressBindingImpl(component, view);
        if (layoutId == R.layout.activity_conv_record) return new ActivityConvRecordBindingImpl(component, view);
        if (layoutId == R.layout.activity_document) return new ActivityDocumentBindingImpl(component, view);
        if (layoutId == R.layout.activity_home) return new ActivityHomeBindingImpl(component, view);
        if (layoutId == R.layout.activity_music) return new ActivityMusicBindingImpl(component, view);
        if (layoutId == R.layout.activity_pdf_to_pic) return new ActivityPdfToPicBindingImpl(component, view);
        if (layoutId == R.layout.activity_pic_to_pdf) return new ActivityPicToPdfBindingImpl(component, view);
        if (layoutId == R.layout.activity_play) return new ActivityPlayBindingImpl(component, view);
        if (layoutId == R.layout.activity_preview_img) return new ActivityPreviewImgBindingImpl(component, view);
        if (layoutId == R.layout.activity_preview_pdf) return new ActivityPreviewPdfBindingImpl(component, view);
        if (layoutId == R.layout.activity_sel_video) return new ActivitySelVideoBindingImpl(component, view);
        if (layoutId == R.layout.activity_settings) return new ActivitySettingsBindingImpl(component, view);
        if (layoutId == R.layout.activity_speed) return new ActivitySpeedBindingImpl(component, view);
        if (layoutId == R.layout.activity_video) return new ActivityVideoBindingImpl(component, view);
        if (layoutId == R.layout.activity_video_play_heng) return new ActivityVideoPlayHengBindingImpl(component, view);
        if (layoutId == R.layout.activity_video_play_shu) return new ActivityVideoPlayShuBindingImpl(component, view);
        if (layoutId == R.layout.fragment_file) return new FragmentFileBindingImpl(component, view);
        if (layoutId == R.layout.fragment_play) return new FragmentPlayBindingImpl(component, view);
        if (layoutId == R.layout.fragment_url) return new FragmentUrlBindingImpl(component, view);
        // Null tells the caller that this mapper has no binding for the layout. A new layout with
        // bindings needs its own test above, or its binding is never built.
        return null;
    }
}
