/*
 * Wraps a SurfaceTexture in a Surface so that a decoder can draw into it while native code
 * consumes the frames on a GL context. create registers the object as its own frame listener. Each
 * new frame is forwarded to native code with the stored pointer, but only while the surface is
 * both active and attached. updateTexImage only does work after attachToGLContext.
 */
package com.ixtavan.dov.media;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class MediaCodecSurface extends Surface implements SurfaceTexture.OnFrameAvailableListener {
	
	public long mMCEGl;
	public SurfaceTexture mSurfaceTexture;
	public Surface mSurface;
	public float[] mMatrix = new float[16];
	public boolean mAttached = false;
	public boolean mActived = false;
	public static final Object mLocker = new Object();
	
	public MediaCodecSurface(SurfaceTexture surface, long mce) {
		super(surface);
		this.mMCEGl = mce;
		mSurfaceTexture = surface;
	}
	
	public static MediaCodecSurface create(long nativeContext) {
		
		// The boolean argument turns single-buffer mode off, and this constructor leaves the
		// texture detached from any GL context.
		SurfaceTexture surface = new SurfaceTexture(false);
				
		MediaCodecSurface mcs = new MediaCodecSurface(surface, nativeContext);
		mcs.mSurfaceTexture.setOnFrameAvailableListener(mcs);
		mcs.mActived = true;
		
		DebugLogger.log("mediacodec surface created.");
		
		return mcs;
	}

	public static void release(MediaCodecSurface surface) {
		
		// Clearing the listener first stops frame callbacks from reaching native code during
		// teardown.
		surface.mSurfaceTexture.setOnFrameAvailableListener(null);
		surface.mSurfaceTexture.release();
		surface.release();
		surface.mActived = false;
		
		DebugLogger.log("mediacodec surface released.");
	}
	
	public void attachToGLContext(int texName) {
		if(!mAttached){
			mSurfaceTexture.attachToGLContext(texName);
	        mAttached = true;
		}
	}
	
	public void detachFromGLContext() {
		if(mAttached) {
			mSurfaceTexture.detachFromGLContext();
	        mAttached = false;
		}
	}
	
	@Override
	public void onFrameAvailable(SurfaceTexture arg0) {
		if(mActived && mAttached){
			_frameAvalible(this.mMCEGl);
		}
		
	}

    public static native void _frameAvalible(long mcEGlNativeContext);
	
	/**
	 * Returns the shared mMatrix array. When the surface is not attached or not active, the array
	 * is left unchanged, which means all zeros if no frame was ever latched.
	 */
	public float[] updateTexImage() {
		if(mAttached && mActived){
			mSurfaceTexture.updateTexImage();
			mSurfaceTexture.getTransformMatrix(mMatrix);
		}
		return mMatrix;
	}

}
