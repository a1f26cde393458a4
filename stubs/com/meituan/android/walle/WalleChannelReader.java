/*
 * Stand-in for Walle's channel reader, which no registry serves: a small working replacement.
 * The packaging step writes the channel info as a JSON object (for example {"channel":"xiaomi"})
 * into the APK Signing Block, under the id 0x71777777; this reads it back from the installed APK.
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIZE = 22;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    /**
     * @return the "channel" entry, or defaultChannel where the APK has none
     */
    public static String getChannel(Context context, String defaultChannel) {
        String channel = get(context, "channel");
        return channel == null ? defaultChannel : channel;
    }

    /**
     * @return the entry under key in the channel info, or null where the APK has none
     */
    public static String get(Context context, String key) {
        try {
            JSONObject info = readChannelInfo(context.getApplicationInfo().sourceDir);
            return info == null || !info.has(key) ? null : info.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject readChannelInfo(String apkPath) throws Exception {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            // The end of central directory record: its signature, then the central directory offset.
            long eocd = -1;
            for (long pos = apk.length() - EOCD_SIZE; pos >= Math.max(0, apk.length() - EOCD_SIZE - 0xffff); pos--) {
                if (read(apk, pos, 4).getInt() == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long centralDirectory = read(apk, eocd + 16, 4).getInt() & 0xffffffffL;
            // The signing block ends right before the central directory: size (8 bytes), magic (16).
            if (centralDirectory < 32) {
                return null;
            }
            ByteBuffer footer = read(apk, centralDirectory - 24, 24);
            long blockSize = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))
                    || blockSize < 24 || blockSize > centralDirectory - 8) {
                return null;
            }
            // The ID-value pairs: length (8 bytes, counting the id), id (4 bytes), value.
            ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) blockSize - 24);
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new JSONObject(new String(value, StandardCharsets.UTF_8));
                }
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws Exception {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
