package app.analytics.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import agent.AgentContext;
import util.IntEnumUtil;
import storage.DiskCache;
import text.Strings;

/**
 * Keeps the installation id in one file, encrypted with a keystore key when one exists and stored
 * plain otherwise.
 */
public final class InstallationManager {

    private static final String INSTALLATION_ID_FILE_NAME = "installationNum";
    private static final String INSTALLATION_ID_KEYSTORE_ALIAS = "fl.install.id.sec.key";
    public DiskCache diskFile;
    public byte[] cachedId;
    public final SerializerHolder<byte[]> serializer;

    /**
     * Initializes our read & write support for Installation ID
     */
    public InstallationManager() {
        keyStoreHolder = null;
        cachedId = null;
        diskFile = null;
        serializer = new SerializerHolder<>(new Bytes());
    }

    /**
     * The version is ignored; every file version is read with the same record format.
     */
    public static final class InstallationSerializerFactory implements LoaderFactory<EncryptedRecord> {
        @Override
        public final ObjectSerializer<EncryptedRecord> create(int version) {
            return new EncryptedRecord.RecordSerializer();
        }
    }

    public KeyStoreHolder keyStoreHolder;


    /**
     * The installation file lives in the no backup directory of the application. For older APIs
     * where the no backup directory is not available, a no_backup directory inside the files
     * directory is used instead.
     *
     * @return File to the installation file
     */
    @NonNull
    public static File installationFile() {
        File parent;
        Context context = AgentContext.context;
        // getNoBackupFilesDir exists from API 21; older devices use files/no_backup. Both then add
        // the same hidden directory and the file name.
        if (ApiLevels.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            parent = context.getNoBackupFilesDir();
        } else {
            parent = new File(Strings.join(new StringBuilder().append(context.getFilesDir().getPath()), File.separator, "no_backup"));
        }
        parent = new File(Strings.join(new StringBuilder().append(parent.getPath()), File.separator, ".flurryNoBackup"));
        parent = new File(parent.getPath() + File.separator + INSTALLATION_ID_FILE_NAME);

        return parent;
    }

    /**
     * Opens the installation file if we haven't opened it yet
     */
    public final void load() {
        // Only the first call opens the file and rewrites the id; later calls do nothing.
        if (diskFile == null) {
            diskFile = new DiskCache(installationFile(), INSTALLATION_ID_FILE_NAME, 1, new InstallationSerializerFactory());
            // If the record is missing or cannot be read with the current key, nothing is
            // rewritten.
            byte[] existing = decrypt(loadKey());
            if (existing != null) {
                //an id is present: write it again with a new IV
                FileUtils.delete(installationFile());
                save(existing);
            }
        }
    }

    /**
     * Stores the installation id on disk, encrypted when a key is available.
     *
     * @param id the id to be stored.
     */
    public final boolean save(byte[] id) {
        boolean wasSaved = false;

        try {
            //remove the previous record
            FileUtils.delete(installationFile());
            //generate our IV
            SecureRandom random = new SecureRandom();
            // A fresh random 16-byte IV for every save; it is stored in the record because decrypt
            // needs it.
            byte[] ivBytes = new byte[16];
            random.nextBytes(ivBytes);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            Key key = loadKey();
            byte[] encryptedBytes = null;
            // A null id or no key gives a plain record; a null id is written with length 0 and
            // reads back as null.
            if (id != null && key != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The id is serialized before encryption; decrypt reverses this with the same
                // serializer after decrypting.
                serializer.objectSerializer.write(stream, id);
                byte[] plainBytes = stream.toByteArray();
                try {
                    // Algorithm 2 is used here and its id goes into the record, so decrypt can
                    // pick the matching cipher.
                    Cipher cipher = Cipher.getInstance(CipherTransformations.get(2));
                    cipher.init(Cipher.ENCRYPT_MODE, key, iv);
                    encryptedBytes = cipher.doFinal(plainBytes);
                } catch (InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | NoSuchPaddingException e) {
                    //encryption failed; the id is stored unencrypted
                }
            }

            EncryptedRecord record;
            if (encryptedBytes != null) {
                //we encrypted.
                record = new EncryptedRecord(encryptedBytes, ivBytes, true, IntEnumUtil.getId(2));
            } else {
                // A plain record holds the raw id and an empty IV, which reads back as null.
                record = new EncryptedRecord(id, new byte[]{}, false, IntEnumUtil.getId(2));
            }
            // Any exception here, including one from the write, makes save return false with the
            // file already deleted.
            diskFile.write(record);
            wasSaved = true;

        } catch (Throwable e) {
            Log.getStackTraceString(e);
        }
        return wasSaved;
    }

    /**
     * Reads the stored installation id, decrypting it if it was stored encrypted.
     *
     * @return null, or the ID if we have one
     */
    @Nullable
    public final byte[] decrypt(@Nullable Key key) {
        EncryptedRecord record;
        byte[] stored = null;
        try {
            record = (EncryptedRecord) diskFile.read();
            if (record != null) {
                if (record.encrypted == true) {
                    byte[] iv = record.iv;
                    byte[] payload = record.payload;
                    //find the cipher matching the stored algorithm id, 1 if none matches
                    int cipherId = 1;
                    for (int candidate : IntEnumUtil.values(3)) {
                        if (IntEnumUtil.getId(candidate) == record.algorithmId) {
                            cipherId = candidate;
                            break;
                        }
                    }
                    // An encrypted record without IV or payload, or with no key, yields null.
                    if (iv != null && payload != null) {
                        IvParameterSpec spec = new IvParameterSpec(iv);
                        if (key != null) {
                            byte[] decrypted = null;
                            try {
                                // Any cipher failure leaves decrypted null, so a missing id and an
                                // unreadable one both return null.
                                Cipher cipher = Cipher.getInstance(CipherTransformations.get(cipherId));
                                cipher.init(Cipher.DECRYPT_MODE, key, spec);
                                decrypted = cipher.doFinal(payload);
                            } catch (InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | NoSuchPaddingException e) {
                                //decryption failed
                            }
                            if (decrypted != null) {
                                stored = serializer.objectSerializer.read(new ByteArrayInputStream(decrypted));
                            }
                        }
                    }
                } else {
                    // Plain records hold the raw id, so no deserialization is needed.
                    stored = record.payload;
                }
            }
        } catch (Throwable t) {
            //failure
        }
        return stored;
    }

    /**
     * Called to obtain the installation id key from the key store.
     *
     * @return the loaded key or null if we can't find a suitable key
     */
    @Nullable
    public final Key loadKey() {
        // The holder is made once; if it has no keystore no key is ever found.
        if (keyStoreHolder == null) {
            keyStoreHolder = new KeyStoreHolder();
        }

        Key installIdSecKey = null;
        KeyStore keyStore = keyStoreHolder.keyStore;
        if (keyStore != null) {
            try {
                // The key is read with no password; a missing alias returns null.
                installIdSecKey = keyStore.getKey(INSTALLATION_ID_KEYSTORE_ALIAS, null);
            } catch (KeyStoreException | UnrecoverableKeyException | NoSuchAlgorithmException ignored) {
                //Failed to load the key. If we can't read it, then we can't
                //read the installation ID
            }
        }
        return installIdSecKey;
    }

}
