// Stand-in for the app's backend (api.lessons.example), which can't be had here: the evaluation of a recording. It is a
// simple, deterministic measure of the uploaded bytes (loudness envelope and zero crossings per frame) plus the duration
// against the piece's reference duration and the recording's completeness; the same bytes always give the same scores.
package lessons;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Scoring {
    static final int FRAMES = 24;

    private Scoring() {
    }

    /** Mean distance from the 8-bit midpoint per frame: the loudness envelope. */
    static double[] envelope(byte[] audio) {
        double[] e = new double[FRAMES];
        int len = audio.length / FRAMES;
        for (int f = 0; f < FRAMES; f++) {
            long sum = 0;
            for (int i = f * len; i < (f + 1) * len; i++) {
                sum += Math.abs((audio[i] & 0xff) - 128);
            }
            e[f] = len == 0 ? 0 : (double) sum / len;
        }
        return e;
    }

    private static double cv(double[] v, int n) {
        if (n < 2) {
            return 0;
        }
        double mean = 0;
        for (int i = 0; i < n; i++) {
            mean += v[i];
        }
        mean /= n;
        double var = 0;
        for (int i = 0; i < n; i++) {
            var += (v[i] - mean) * (v[i] - mean);
        }
        return mean == 0 ? 1 : Math.sqrt(var / n) / mean;
    }

    private static int clamp(double v) {
        return (int) Math.round(Math.max(0, Math.min(100, v)));
    }

    /**
     * The five dimension scores of a recording, or null when it can't be evaluated (no audio, too short or silent,
     * completeness under 60%).
     */
    static JSONObject analyse(byte[] audio, int duration, int refDuration, int integrity) {
        if (audio == null || audio.length < 1024 || integrity < 60 || duration <= 0) {
            return null;
        }
        double[] e = envelope(audio);
        double max = 0;
        double min = Double.MAX_VALUE;
        for (double x : e) {
            max = Math.max(max, x);
            min = Math.min(min, x);
        }
        if (max < 2) {
            return null;
        }
        // intonation: steadiness of the zero-crossing rate over the sounding frames
        int len = audio.length / FRAMES;
        double[] zc = new double[FRAMES];
        int sounding = 0;
        for (int f = 0; f < FRAMES; f++) {
            if (e[f] < 0.25 * max) {
                continue;
            }
            int crossings = 0;
            for (int i = f * len + 1; i < (f + 1) * len; i++) {
                if (((audio[i] & 0xff) >= 128) != ((audio[i - 1] & 0xff) >= 128)) {
                    crossings++;
                }
            }
            zc[sounding++] = crossings;
        }
        // rhythm: regularity of the intervals between onsets (a frame clearly louder than the one before)
        double[] gaps = new double[FRAMES];
        int onsets = 0;
        int last = -1;
        for (int f = 1; f < FRAMES; f++) {
            if (e[f] > e[f - 1] * 1.3 && e[f] >= 0.25 * max) {
                if (last >= 0) {
                    gaps[onsets++] = f - last;
                }
                last = f;
            }
        }
        JSONObject dims = new JSONObject(true);
        dims.put("intonation", clamp(60 + 40 * (1 - Math.min(1, cv(zc, sounding)))));
        dims.put("rhythm", onsets < 2 ? 70 : clamp(100 - 40 * Math.min(1, cv(gaps, onsets))));
        dims.put("intensity", clamp(60 + 40 * Math.min(1, (max - min) / max * 1.25)));
        dims.put("speed", refDuration <= 0 ? 80 : clamp(100 - Math.min(40, Math.abs(duration - refDuration) * 100.0 / refDuration)));
        dims.put("completeness", clamp(integrity));
        dims.put("createTime", Store.now());
        return dims;
    }

    private static String band(int score, String good, String fair, String poor) {
        return score >= 90 ? good : score >= 75 ? fair : poor;
    }

    /** AudioEvaluation from the stored dimension scores: total, trophy and the comment per dimension. */
    static JSONObject result(JSONObject dims) {
        int into = dims.getIntValue("intonation");
        int rhythm = dims.getIntValue("rhythm");
        int speed = dims.getIntValue("speed");
        int intensity = dims.getIntValue("intensity");
        int completeness = dims.getIntValue("completeness");
        int total = (int) Math.round(0.3 * into + 0.25 * rhythm + 0.15 * speed + 0.15 * intensity + 0.15 * completeness);
        JSONObject r = new JSONObject(true);
        r.put("totalNumber", total);
        r.put("intonation", into);
        r.put("rhythm", rhythm);
        r.put("speed", speed);
        r.put("intensity", intensity);
        r.put("completeness", completeness);
        r.put("trophy", total >= 95 ? 1 : total >= 86 ? 2 : total >= 80 ? 3 : 0);
        JSONArray describe = new JSONArray();
        String[] texts = {
                "本次演奏得分" + total + "分，" + band(total, "整体表现非常出色。", "整体表现良好，仍有提升空间。", "还需要多加练习。"),
                band(into, "音准稳定，触键清晰。", "音准基本稳定，个别音需要注意。", "音准波动较大，建议放慢速度逐句练习。"),
                band(rhythm, "节奏均匀稳定。", "节奏基本稳定，个别段落有抢拍或拖拍。", "节奏不够稳定，建议配合节拍器练习。"),
                band(intensity, "力度层次丰富，强弱对比鲜明。", "有一定的强弱变化，可以再夸张一些。", "力度变化较少，注意表现强弱对比。"),
                band(speed, "速度把握准确。", "速度与原曲略有偏差。", "速度与原曲偏差较大，注意保持乐曲要求的速度。"),
                band(completeness, "演奏完整流畅。", "演奏基本完整，有少量停顿。", "演奏中断较多，建议分段熟练后再完整演奏。"),
                band(total, "继续保持，可以挑战更高难度的曲目。", "坚持每天练习，下次一定会更好。", "建议放慢速度，先把每一小节练熟。")
        };
        for (int i = 0; i < texts.length; i++) {
            JSONObject d = new JSONObject(true);
            d.put("evaluationDimension", i + 1);
            d.put("describe", texts[i]);
            describe.add(d);
        }
        r.put("describe", describe);
        return r;
    }
}
