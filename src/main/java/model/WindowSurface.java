package model;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

public class WindowSurface extends EglSurfaceBase {
    private Surface mSurface;
    private boolean mReleaseSurface;
    public WindowSurface(EglCore eglCore, SurfaceHolder surfaceHolder) {
        super(eglCore);
        createWindowSurface(surfaceHolder.getSurface());
        mSurface=surfaceHolder.getSurface();
    }
    public WindowSurface(EglCore eglCore, Surface surface) {
        super(eglCore);
        createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = true;
    }

    /**
     * Keeps no Surface reference here, so release has no Surface to release and recreate throws.
     */
    public WindowSurface(EglCore eglCore, SurfaceTexture surface) {
        super(eglCore);
        createWindowSurface(surface);
    }

    /**
     * Releases the EGL surface first, then the Surface if it was passed in directly rather than
     * taken from a SurfaceHolder. The field is nulled so that a second call
     * skips the Surface.
     */
    public void release() {
        releaseEglSurface();
        if (mSurface != null) {
            if (mReleaseSurface) {
                mSurface.release();
            }
            mSurface = null;
        }
    }
    public void recreate(EglCore newEglCore) {
        if (mSurface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        // The context must be switched before the surface is created, so the new surface belongs
        // to the new context.
        mEglCore = newEglCore;          // switch to new context
        createWindowSurface(mSurface);  // create new surface
    }

}
