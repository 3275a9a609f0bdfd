/*
 * Polls the adapter in a loop on whichever link answers: each whole reply goes through readReply,
 * which shows one value and names the next command, and the caller sends it back on the same link.
 * Each time a value changes, the values layout is drawn into a bitmap and uploaded as the overlay
 * texture. Camera frames reach a SurfaceTexture made in surfaceCreated, and onFrameAvailable draws
 * each frame with the overlay to the screen and, while recording, again into the recorder's
 * surface. The GL context exists only between surfaceCreated and surfaceDestroyed, and the camera
 * only between onResume (once permission is granted) and onPause. Both openCamera and
 * surfaceCreated call startPreview, so whichever runs second starts the preview.
 */
package com.bravitec.galileoo.kiwiobd;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.EglCore;
import model.GlobalLicense;
import model.TelnetiaOSBLEService;
import model.WindowSurface;

/**
 * Video overlay (needs the Video Overlay licence): the camera preview with the live speed, RPM and,
 * on a Kiwi 4, acceleration laid over it, polled from the adapter as the gauge pages poll it. The
 * camera frames and the overlay are drawn with OpenGL ES into the preview's window surface and,
 * while recording, into the MediaRecorder's input surface, so the values are in the video.
 */
public class VideoOverlayActivity extends AppCompatActivity
        implements SurfaceHolder.Callback, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Passed to requestPermissions. onRequestPermissionsResult does not check it; it simply tries
     * openCamera again.
     */
    private static final int CAMERA_REQ_CODE = 3;

    // One quad over the whole surface: x, y, then s, t, per corner.
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f};

    /**
     * Camera coordinates go through the SurfaceTexture's transform. Overlay coordinates flip t,
     * because the bitmap's top row is uploaded at t = 0 while the quad puts t = 0 at the bottom of
     * the screen; without the flip the values would be drawn upside down.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "varying vec2 vCamera;\n"
            + "varying vec2 vOverlay;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vCamera = (uTexMatrix * aTexCoord).xy;\n"
            + "  vOverlay = vec2(aTexCoord.x, 1.0 - aTexCoord.y);\n"
            + "}\n";

    // The overlay bitmap is premultiplied: camera * (1 - alpha) + overlay.
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vCamera;\n"
            + "varying vec2 vOverlay;\n"
            + "uniform samplerExternalOES sCamera;\n"
            + "uniform sampler2D sOverlay;\n"
            + "void main() {\n"
            + "  vec4 overlay = texture2D(sOverlay, vOverlay);\n"
            + "  gl_FragColor = vec4(texture2D(sCamera, vCamera).rgb * (1.0 - overlay.a) + overlay.rgb, 1.0);\n"
            + "}\n";

    /**
     * Set once in onCreate. When it is false, onResume and onPause return at once, so nothing is
     * set up or torn down.
     */
    boolean videoOverlayLicensed = false;
    /**
     * Read from the "kiwi4CheckBox" preference on every resume. When true, readReply puts the "#"
     * acceleration request after each speed reply.
     */
    boolean kiwi4ChoosedOrNot = false;

    TextView speedTextView, rpmTextView, accelTextView, statusTextView;
    /**
     * Its drawn pixels become the overlay. updateOverlayTexture skips while its width or height is
     * still 0, before layout.
     */
    View valuesLayout;
    Button recordButton;

    // Adapter links, as on the gauge pages: BLE through the service's broadcasts, serial through bt.
    private BluetoothSPP bt;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private TelnetiaOSBLEService mService;
    private boolean mBound = false;
    private ServiceConnection mConnection;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mReceiverIntentFilter;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Gathers BLE fragments until the ">" prompt arrives, and is emptied after each whole reply is
     * read.
     */
    StringBuffer tempStringLongString = new StringBuffer("");

    // Camera and drawing.
    Camera camera;
    /**
     * Non-null only from surfaceCreated to surfaceDestroyed. updateOverlayTexture,
     * onFrameAvailable and startRecording test it as the sign that GL is ready.
     */
    private EglCore eglCore;
    private WindowSurface displaySurface;
    private SurfaceTexture cameraTexture;
    /**
     * GL names that are valid only in the context of the current eglCore.
     */
    private int cameraTextureId, overlayTextureId, program;
    private int aPosition, aTexCoord, uTexMatrix, sCamera, sOverlay;
    /**
     * Refilled from the SurfaceTexture on each frame and passed to uTexMatrix.
     */
    private final float[] texMatrix = new float[16];
    /**
     * A direct buffer in native byte order, as GL vertex pointers need. After put() its position
     * is 16, so drawFrame sets the position before each pointer call.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);
    /**
     * Set by surfaceChanged and used as the viewport when drawing to the screen.
     */
    private int surfaceWidth, surfaceHeight;

    // Recording.
    MediaRecorder mediaRecorder;
    /**
     * Non-null exactly while recording. onFrameAvailable draws the second copy of each frame only
     * when it is set.
     */
    private WindowSurface recorderSurface;
    File videoFile;
    /**
     * The preview size taken when recording starts. It serves as both the encoder's size and the
     * recording viewport.
     */
    private int videoWidth, videoHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_overlay);
        // Fixed landscape, so the recorded video keeps the preview's wide shape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//back arrow

        speedTextView = (TextView) findViewById(R.id.video_overlay_speed_textview);
        rpmTextView = (TextView) findViewById(R.id.video_overlay_rpm_textview);
        accelTextView = (TextView) findViewById(R.id.video_overlay_accel_textview);
        statusTextView = (TextView) findViewById(R.id.video_overlay_status_textview);
        valuesLayout = findViewById(R.id.video_overlay_values_layout);
        recordButton = (Button) findViewById(R.id.video_overlay_record_button);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // The stored flag is copied into the GlobalLicense singleton before the check, so the two
        // agree.
        GlobalLicense.getInstance().setVideoOverlayLicense(pref.getBoolean("videooverlaylicense", false));
        videoOverlayLicensed = GlobalLicense.getInstance().isVideoOverlayLicense();
        if (!videoOverlayLicensed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(VideoOverlayActivity.this);
            builder.setTitle("You need Video Overlay License to enable this function");
            builder.setCancelable(false);
            builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();
            // Without the licence, no record button, surface callback or serial listener is set
            // up.
            return;
        }

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null recorder is the only sign that no recording is running, so the button
                // toggles on it.
                if (mediaRecorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        ((SurfaceView) findViewById(R.id.video_overlay_surfaceview)).getHolder().addCallback(this);
        // When permission is already granted, onResume opens the camera. Otherwise the permission
        // result calls openCamera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
        }

        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        // Starts serial polling with engine speed; each reply then asks for the next value.
        bt.send("010C", true);
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            @Override
            public void onDataReceived(byte[] data, String message) {
                String next = readReply(message);
                // A reply that readReply does not recognise returns null, and no command follows
                // on this link.
                if (next != null) {
                    bt.send(next, true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!videoOverlayLicensed) {
            return;
        }
        kiwi4ChoosedOrNot = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE)
                .getBoolean("kiwi4CheckBox", false);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // A new connection and receiver are made on each resume, so onPause unregisters and
        // unbinds the very objects registered here.
        initServiceConnection();
        initBroadcastReceiver();
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
        // startService keeps the service running apart from this binding. bindService leads to
        // onServiceConnected, which sends the first BLE command.
        startService(new Intent(this, TelnetiaOSBLEService.class));
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

        // Does nothing until camera permission is granted.
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!videoOverlayLicensed) {
            return;
        }
        // The recording is stopped first, so its file is finished before the camera and its frames
        // go away.
        if (mediaRecorder != null) {
            stopRecording();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so that openCamera opens the camera again on the next resume.
            camera = null;
        }
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
    }

    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = ((TelnetiaOSBLEService.LocalBinder) service).getService();
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                // The manager is set up as on the gauge pages. The first request carries the
                // carriage return that ends a command.
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                mTelnetiaOSBLEManager.writeData("010C\r");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mBound = false;
            }
        };
    }

    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The only other action in the filter is string data, so everything past this
                // point is a reply fragment.
                if ("ACTION_CONNECTED".equals(intent.getAction())) {
                    mService.initCallbacks();
                    return;
                }
                // Fragments are gathered until the prompt, as on the gauge pages.
                String fragment = TelnetiaOSBLEService.getData(intent).replaceAll("\r", "");
                // A single character is always appended; a longer fragment already in the buffer
                // is dropped. For example, with the buffer at "010C41", a repeated "41" is not
                // appended.
                if (fragment.length() == 1 || !tempStringLongString.toString().contains(fragment)) {
                    tempStringLongString.append(fragment);
                }
                if (tempStringLongString.toString().contains(">")) {
                    // The whole reply is read before the buffer is emptied. The next command is
                    // written only once the service is bound and a manager exists.
                    String next = readReply(tempStringLongString.toString());
                    tempStringLongString.setLength(0);
                    if (next != null && mTelnetiaOSBLEManager != null) {
                        mTelnetiaOSBLEManager.writeData(next + "\r");
                    }
                }
            }
        };
    }

    /**
     * Shows the value in one whole reply (echo and answer up to the prompt) and returns the command
     * to send next: 010C (RPM), 010D (speed), on a Kiwi 4 "#" (acceleration), then 010C again.
     */
    private String readReply(String reply) {
        // Spaces, carriage returns and prompts are removed. "010C\r41 0C 1A F8\r\r>" becomes
        // "010C410C1AF8": the 4-character echo, the 4-character header, then the data bytes from
        // index 8.
        String hex = reply.replaceAll("[ \r>]", "");
        // An adapter banner asks for the protocol in use next.
        if (reply.contains("PLXKiwi v2.0") || reply.contains("ELM327")) {
            return "atdp";
        }
        // A searching or stopped reply switches the adapter to automatic protocol selection.
        if (hex.contains("SEARCHING") || hex.contains("STOPPED")) {
            return "at sp 0";
        }
        // Once the protocol reply arrives, polling begins with engine speed.
        if (reply.contains("atdp") || reply.contains("at sp 0")) {
            return "010C";
        }
        // Checked before the PID replies because "#" gets this text reply instead of an echoed
        // PID.
        if (hex.contains("Accel:")) {
            // Accel:gravity learned,forward learned,magnitude,longitudinal,lateral (in g).
            String[] fields = hex.substring(hex.indexOf("Accel:") + 6).split(",");
            // At least four fields are needed to read index 3, the longitudinal value. For
            // example, "Accel:1,1,0.30,0.25,0.10" shows "0.25 G".
            if (fields.length >= 4) {
                accelTextView.setText(fields[3] + " G");
                updateOverlayTexture();
            }
            return "010C";
        }
        if (hex.contains("010C")) {
            // "NO DATA" and replies that are too short or not hex leave the text unchanged. Worked
            // example: "1AF8" is 6904, and 6904 / 4 gives 1726 RPM.
            if (!hex.contains("DATA") && hex.length() >= 12 && hex.substring(8, 12).matches("\\p{XDigit}{4}")) {
                rpmTextView.setText(String.format(Locale.US, "%.0f RPM", Long.parseLong(hex.substring(8, 12), 16) / 4.0));
                updateOverlayTexture();
            }
            // The next value is requested whether or not this one could be read, so polling keeps
            // going.
            return "010D";
        }
        if (hex.contains("010D")) {
            // Speed is one byte in km/h. For example, "64" is 100 km/h, shown as 62 MPH in US
            // units (100 / 1.60934).
            if (!hex.contains("DATA") && hex.length() >= 10 && hex.substring(8, 10).matches("\\p{XDigit}{2}")) {
                int speed = (int) Long.parseLong(hex.substring(8, 10), 16);
                // The unit comes from the Constants0 setting alone.
                if (Constants0.getInstance().getUsOrNonus()) {
                    speedTextView.setText(String.format(Locale.US, "%.0f MPH", speed / 1.60934));
                } else {
                    speedTextView.setText(String.format(Locale.US, "%d KM/H", speed));
                }
                updateOverlayTexture();
            }
            return kiwi4ChoosedOrNot ? "#" : "010C";
        }
        // No command follows, and the caller sends nothing.
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called whatever the result. openCamera checks the permission again itself, so a denial
        // leaves the camera null.
        openCamera();
    }

    private void openCamera() {
        // Keeps a second open from happening on later resumes and stops an open without
        // permission.
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();
        startPreview();
    }

    // The preview starts once both the camera and the texture it draws into exist.
    private void startPreview() {
        // Either call may come first. Only the second, when both exist, starts the preview.
        if (camera == null || cameraTexture == null) {
            return;
        }
        try {
            camera.setPreviewTexture(cameraTexture);
        } catch (IOException e) {
            // setPreviewTexture's checked IOException is rethrown unchecked.
            throw new RuntimeException(e);
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        eglCore = new EglCore();
        displaySurface = new WindowSurface(eglCore, holder);
        // Makes the display surface current, so every GL call that follows builds objects in this
        // context.
        displaySurface.makeCurrent();

        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A shader that failed to compile also makes the link fail, so this one check catches both
        // kinds of error.
        if (status[0] != GLES20.GL_TRUE) {
            throw new RuntimeException("overlay program: " + GLES20.glGetProgramInfoLog(program));
        }
        aPosition = GLES20.glGetAttribLocation(program, "aPosition");
        aTexCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        uTexMatrix = GLES20.glGetUniformLocation(program, "uTexMatrix");
        sCamera = GLES20.glGetUniformLocation(program, "sCamera");
        sOverlay = GLES20.glGetUniformLocation(program, "sOverlay");

        // Two textures: the camera's external OES texture on unit 0, and the overlay's ordinary 2D
        // texture on unit 1.
        int[] textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        cameraTextureId = textures[0];
        overlayTextureId = textures[1];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTextureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTextureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // Edges are clamped, so sampling at the quad's borders does not wrap to the opposite side
        // of the overlay.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // The first upload, now that a context exists. It is skipped if the layout has not been
        // measured yet.
        updateOverlayTexture();

        // The SurfaceTexture feeds camera frames into the external texture, and each new frame
        // calls onFrameAvailable.
        cameraTexture = new SurfaceTexture(cameraTextureId);
        cameraTexture.setOnFrameAvailableListener(this);
        startPreview();
    }

    /**
     * Returns the shader name without checking it; the link status check in surfaceCreated reports
     * any failure.
     */
    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The preview is stopped because the texture it draws into is released next. The
            // camera stays open, and the next surfaceCreated restarts the preview.
            camera.stopPreview();
        }
        cameraTexture.release();
        cameraTexture = null;
        displaySurface.release();
        displaySurface = null;
        eglCore.release();
        // With eglCore null, later frames and overlay updates are ignored until the surface comes
        // back.
        eglCore = null;
    }

    // Draws the overlay values into the overlay texture, whenever one of them changes.
    private void updateOverlayTexture() {
        if (eglCore == null || valuesLayout.getWidth() == 0 || valuesLayout.getHeight() == 0) {
            return;
        }
        // The layout is drawn into a new ARGB bitmap. The upload reallocates the texture at the
        // bitmap's size, and the bitmap is freed once GL holds a copy.
        Bitmap bitmap = Bitmap.createBitmap(valuesLayout.getWidth(), valuesLayout.getHeight(), Bitmap.Config.ARGB_8888);
        valuesLayout.draw(new Canvas(bitmap));
        // The texture upload needs this context current on this thread.
        displaySurface.makeCurrent();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTextureId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
    }

    // Each camera frame: drawn with the overlay on the screen and, while recording, into the video.
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Frames that arrive between surfaceDestroyed and the next surfaceCreated are dropped.
        if (eglCore == null) {
            return;
        }
        displaySurface.makeCurrent();
        // Latches the newest camera frame into the external texture. Its transform matrix may
        // change from frame to frame, so it is read each time.
        cameraTexture.updateTexImage();
        cameraTexture.getTransformMatrix(texMatrix);
        drawFrame(surfaceWidth, surfaceHeight);
        displaySurface.swapBuffers();
        if (recorderSurface != null) {
            // The same frame is drawn again at video size into the encoder's surface. The display
            // surface is then made current again for the next GL calls.
            recorderSurface.makeCurrent();
            drawFrame(videoWidth, videoHeight);
            recorderSurface.swapBuffers();
            displaySurface.makeCurrent();
        }
    }

    private void drawFrame(int width, int height) {
        // The viewport is set for each target, since the screen and the video can differ in size.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTextureId);
        GLES20.glUniform1i(sCamera, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTextureId);
        GLES20.glUniform1i(sOverlay, 1);
        GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, texMatrix, 0);
        // The data is interleaved: each vertex takes 16 bytes (4 floats). Position 0 gives x, y
        // and position 2 gives s, t.
        quad.position(0);
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(aPosition);
        quad.position(2);
        GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(aTexCoord);
        // A four-vertex strip makes two triangles that cover the whole target.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    // Records the drawn frames, at the camera's preview size, to an MP4 named by the time.
    private void startRecording() {
        // Recording needs both the camera, for its size, and the GL context, for the recorder's
        // surface.
        if (camera == null || eglCore == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        videoWidth = size.width;
        videoHeight = size.height;
        // Named by a 14-digit local time stamp in the app's own movies folder.
        videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".mp4");
        mediaRecorder = new MediaRecorder();
        // With a surface source, frames come only from getSurface() after prepare. The setter
        // order follows MediaRecorder's state rules: source, then format, then encoder settings.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 4 Mbit/s at 30 frames per second.
        mediaRecorder.setVideoEncodingBitRate(4000000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(videoWidth, videoHeight);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            // A failed prepare releases the recorder and sets it to null, so the button tries a
            // fresh start next time.
            mediaRecorder.release();
            mediaRecorder = null;
            statusTextView.setText("Recording failed");
            return;
        }
        // The encoder's surface joins the same EGL context, so onFrameAvailable can draw into it.
        recorderSurface = new WindowSurface(eglCore, mediaRecorder.getSurface());
        mediaRecorder.start();
        recordButton.setText("Stop");
        statusTextView.setText("REC");
    }

    private void stopRecording() {
        // Released first, so no frame is drawn into the recorder while it stops.
        recorderSurface.release();
        recorderSurface = null;
        try {
            // stop() throws when no frame was ever encoded.
            mediaRecorder.stop();
            statusTextView.setText("Saved " + videoFile.getName());
        } catch (RuntimeException e) {
            // Stopped before any frame was recorded: there is no video.
            videoFile.delete();
            statusTextView.setText("");
        }
        mediaRecorder.release();
        // Back to null, which marks the state as not recording for the button and onPause.
        mediaRecorder = null;
        recordButton.setText("Record");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calibrate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bar_settings_calibrate) {
            // Opens the accelerometer calibration page for this overlay.
            startActivity(new Intent(this, CalibrateAccelerometerForVideoOverlayActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
