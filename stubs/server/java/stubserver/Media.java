package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The files the stub server generates: WAV tones for audio, solid-colour PNG images, a small
 * update package and a small video stream. Nothing is read from disk or the network.
 */
final class Media {

	private Media() {
	}

	/** A 16-bit mono PCM WAV holding a soft sine tone whose pitch depends on seed. */
	static byte[] wav(int seconds, int sampleRate, int seed) {
		int samples = seconds * sampleRate;
		int dataLength = samples * 2;
		byte[] out = new byte[44 + dataLength];
		ascii(out, 0, "RIFF");
		le32(out, 4, 36 + dataLength);
		ascii(out, 8, "WAVE");
		ascii(out, 12, "fmt ");
		le32(out, 16, 16);
		le16(out, 20, 1); // PCM
		le16(out, 22, 1); // mono
		le32(out, 24, sampleRate);
		le32(out, 28, sampleRate * 2);
		le16(out, 32, 2);
		le16(out, 34, 16);
		ascii(out, 36, "data");
		le32(out, 40, dataLength);
		double frequency = 220 + Math.floorMod(seed, 12) * 30;
		int fade = sampleRate / 10;
		for (int i = 0; i < samples; i++) {
			double level = 0.3;
			if (i < fade) {
				level *= i / (double) fade;
			} else if (samples - i < fade) {
				level *= (samples - i) / (double) fade;
			}
			int v = (int) Math.round(Math.sin(2 * Math.PI * frequency * i / sampleRate) * level * Short.MAX_VALUE);
			le16(out, 44 + 2 * i, v);
		}
		return out;
	}

	/** A PNG of the given size in one colour, chosen from key (the same key gives the same colour). */
	static byte[] png(String key, int width, int height) {
		int[] rgb = colour(key);
		byte[] raw = new byte[height * (1 + 3 * width)];
		int p = 0;
		for (int y = 0; y < height; y++) {
			raw[p++] = 0; // filter: none
			for (int x = 0; x < width; x++) {
				raw[p++] = (byte) rgb[0];
				raw[p++] = (byte) rgb[1];
				raw[p++] = (byte) rgb[2];
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		while (!deflater.finished()) {
			z.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
		byte[] ihdr = new byte[13];
		be32(ihdr, 0, width);
		be32(ihdr, 4, height);
		ihdr[8] = 8; // bit depth
		ihdr[9] = 2; // colour type: RGB
		chunk(out, "IHDR", ihdr);
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	/** A small zip in the shape of an update package: a note and a filler payload. */
	static byte[] apk(String packageName, String versionName) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
				zip.write(("Manifest-Version: 1.0\r\nCreated-By: stub server\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
				zip.putNextEntry(new ZipEntry("assets/README.txt"));
				zip.write(("Stand-in update package of the stub server for " + packageName + " " + versionName
						+ ". It installs nothing.\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
				byte[] filler = new byte[160 * 1024];
				new Random(packageName.hashCode()).nextBytes(filler);
				ZipEntry payload = new ZipEntry("assets/payload.bin");
				payload.setMethod(ZipEntry.STORED);
				payload.setSize(filler.length);
				CRC32 crc = new CRC32();
				crc.update(filler);
				payload.setCrc(crc.getValue());
				zip.putNextEntry(payload);
				zip.write(filler);
				zip.closeEntry();
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** An MPEG transport stream of null packets (188 bytes each), about 64 KB. */
	static byte[] video() {
		int packets = 350;
		byte[] out = new byte[packets * 188];
		for (int i = 0; i < packets; i++) {
			int p = i * 188;
			out[p] = 0x47; // sync byte
			out[p + 1] = 0x1f; // PID 0x1FFF: null packet
			out[p + 2] = (byte) 0xff;
			out[p + 3] = (byte) (0x10 | (i & 0x0f)); // payload only, continuity counter
			for (int j = 4; j < 188; j++) {
				out[p + j] = (byte) 0xff;
			}
		}
		return out;
	}

	/** A mid-light colour from the hash of key, as r, g, b. */
	private static int[] colour(String key) {
		int h = Math.floorMod(key.hashCode() * 31 + 7, 360);
		double s = 0.55, v = 0.85;
		double c = v * s;
		double x = c * (1 - Math.abs((h / 60.0) % 2 - 1));
		double m = v - c;
		double r, g, b;
		if (h < 60) {
			r = c; g = x; b = 0;
		} else if (h < 120) {
			r = x; g = c; b = 0;
		} else if (h < 180) {
			r = 0; g = c; b = x;
		} else if (h < 240) {
			r = 0; g = x; b = c;
		} else if (h < 300) {
			r = x; g = 0; b = c;
		} else {
			r = c; g = 0; b = x;
		}
		return new int[] {(int) Math.round((r + m) * 255), (int) Math.round((g + m) * 255), (int) Math.round((b + m) * 255)};
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] len = new byte[4];
		be32(len, 0, data.length);
		out.write(len, 0, 4);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(t, 0, 4);
		out.write(data, 0, data.length);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		byte[] sum = new byte[4];
		be32(sum, 0, (int) crc.getValue());
		out.write(sum, 0, 4);
	}

	private static void ascii(byte[] b, int off, String s) {
		for (int i = 0; i < s.length(); i++) {
			b[off + i] = (byte) s.charAt(i);
		}
	}

	private static void le16(byte[] b, int off, int v) {
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >> 8);
	}

	private static void le32(byte[] b, int off, int v) {
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >> 8);
		b[off + 2] = (byte) (v >> 16);
		b[off + 3] = (byte) (v >> 24);
	}

	private static void be32(byte[] b, int off, int v) {
		b[off] = (byte) (v >> 24);
		b[off + 1] = (byte) (v >> 16);
		b[off + 2] = (byte) (v >> 8);
		b[off + 3] = (byte) v;
	}
}
