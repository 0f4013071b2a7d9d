/*
 * Takes one intruder photo synchronously. capture() opens the front camera on its own
 * HandlerThread and starts a repeating preview into the TextureView's SurfaceTexture. It then
 * blocks on a latch that the first completed frame or any failure callback releases. After that it
 * reads a bitmap from the view and writes it as a JPEG named by time and entered code.
 * cameraDevice is shared between the open callback and capture's finally block, which closes the
 * camera and quits the thread on every exit path.
 */
package app.lock.core.hardware;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Intruder photo: the front camera previews into the lock screen's hidden TextureView, and one
 * frame of it is saved under files/intruder_selfie.
 */
public class CameraHelper {
    public final TextureView textureView;
    public final Context context;
    /**
     * Written by onOpened on the camera thread; closed and cleared in capture's finally.
     */
    public CameraDevice cameraDevice;

    public CameraHelper(TextureView textureView, Context context) {
        this.textureView = textureView;
        this.context = context;
    }

    /**
     * Runs on a worker thread: it waits up to two seconds for the first preview frame.
     */
    public void capture(Context context, String enteredCode) {
        // A detached fragment passes null: the context given at construction stands in.
        if (context == null) {
            context = this.context;
        }
        // Without camera permission it returns before any thread, texture or file is created.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The 1dp view may not have drawn yet (or ever, off screen): give it its own texture.
        if (!textureView.isAvailable()) {
            // A standalone SurfaceTexture gives the camera somewhere to draw and getBitmap
            // something to read.
            textureView.setSurfaceTexture(new SurfaceTexture(false));
        }
        // Camera callbacks need a thread of their own because the calling thread is blocked in
        // await below.
        HandlerThread thread = new HandlerThread("CameraHelper");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // A count of one: whichever comes first, a completed frame or a failure callback, releases
        // the wait.
        CountDownLatch firstFrame = new CountDownLatch(1);
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String cameraId = frontCameraId(manager);
            if (cameraId == null) {
                // No front camera: it returns early, and the finally block still quits the thread.
                return;
            }
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview(camera, handler, firstFrame);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Disconnect and error end the wait at once instead of after the full two
                    // seconds.
                    firstFrame.countDown();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    firstFrame.countDown();
                }
            }, handler);
            // The result of await is not checked: after two seconds with no signal it goes on and
            // reads whatever the view holds.
            firstFrame.await(2, TimeUnit.SECONDS);
            // Requests 480 wide by 640 high, portrait, while the buffer is 640 by 480; getBitmap
            // scales the content to the requested size.
            Bitmap bitmap = textureView.getBitmap(480, 640);
            if (bitmap != null) {
                // If the folder cannot be created, opening the stream below throws IOException,
                // which the catch below handles.
                File folder = new File(context.getFilesDir(), "intruder_selfie");
                folder.mkdirs();
                // The name joins the millisecond time and the entered code, e.g. time 5000 and
                // code 1234 give 5000_1234.jpg.
                try (FileOutputStream out = new FileOutputStream(new File(folder, System.currentTimeMillis() + "_" + enteredCode + ".jpg"))) {
                    // JPEG quality 90 of 100; try-with-resources closes the stream afterwards.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (CameraAccessException | IOException | InterruptedException | SecurityException e) {
            // Failures are only logged; the finally block still releases the camera and the
            // thread.
            e.printStackTrace();
        } finally {
            // Closing the device also ends its capture session, which stops the repeating preview.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            // quitSafely lets messages already due on the camera thread run before its looper
            // stops.
            thread.quitSafely();
        }
    }

    /**
     * Runs on the camera thread from onOpened. Every failure path counts the latch down, so
     * capture does not sit out the full timeout on an error reported here.
     */
    private void startPreview(CameraDevice camera, Handler handler, CountDownLatch firstFrame) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        // Frames arrive at 640 by 480, and the Surface wraps the view's own texture, which is
        // where getBitmap reads from.
        texture.setDefaultBufferSize(640, 480);
        Surface surface = new Surface(texture);
        try {
            CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        // The repeating request keeps frames flowing; only the first completion
                        // matters, since countDown on a latch already at zero does nothing.
                        session.setRepeatingRequest(request.build(), new CameraCaptureSession.CaptureCallback() {
                            @Override
                            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                                firstFrame.countDown();
                            }
                        }, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        // IllegalStateException covers a session that is already closed when the
                        // request is made.
                        firstFrame.countDown();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    firstFrame.countDown();
                }
            }, handler);
        } catch (CameraAccessException e) {
            firstFrame.countDown();
        }
    }

    /**
     * Returns the first id whose LENS_FACING is front, or null if there is none; the null check on
     * facing avoids unboxing a missing value.
     */
    private static String frontCameraId(CameraManager manager) throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                return id;
            }
        }
        return null;
    }
}
