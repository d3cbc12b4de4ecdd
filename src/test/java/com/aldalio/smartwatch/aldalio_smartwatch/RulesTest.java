/*
 * Checks the helpers the screens rely on, each apart from any screen flow: spinner row styling,
 * number formatting, the double-tap guard and error body parsing.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.CustomAdapter;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.SerialNumberActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.Utils;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The rules that the screens rest on: spinner rows, number texts, the tap guard and error bodies.
 */
public class RulesTest extends AppTestCase {

    /**
     * Renders one dropdown row with no view to reuse and reduces it to "text/style/color". The
     * style comes from the row's background drawable id, and gray means the prompt color.
     */
    private static String row(CustomAdapter adapter, int position) {
        View view = adapter.getDropDownView(position, null, new FrameLayout(app()));
        TextView text = view.findViewById(R.id.tvDropDownItem);
        int background = shadowOf(view.findViewById(R.id.llDropdownItem).getBackground()).getCreatedFromResId();
        String style = background == R.drawable.spinner_firstitem_background ? "first"
                : background == R.drawable.spinner_lastitem_background ? "last" : "middle";
        boolean gray = text.getCurrentTextColor() == app().getResources().getColor(R.color.colorGray);
        return text.getText() + "/" + style + "/" + (gray ? "gray" : "black");
    }

    @Test
    public void spinnerRowsStyleThePromptTheMiddleAndTheLast() {
        CustomAdapter adapter = new CustomAdapter(app(), Arrays.asList("Pilih..", "Samsung", "Apple"));
        assertEquals("Pilih../first/gray", row(adapter, 0));
        assertEquals("Samsung/middle/black", row(adapter, 1));
        assertEquals("Apple/last/black", row(adapter, 2));
        // A single-row list gives first styling to its only row, so the first-row rule wins over
        // the last-row rule.
        assertEquals("Pilih../first/gray", row(new CustomAdapter(app(), Collections.singletonList("Pilih..")), 0));
    }

    @Test
    public void numberTextsGroupThousandsWithDots() {
        // Dots group every three digits, and formatNumber accepts both a String and an int and
        // adds "Rp ". justFormatNumber adds no prefix and leaves numbers under 1000 as they are,
        // so "12345678" becomes "12.345.678".
        assertEquals("Rp 1.500.000", Utils.formatNumber("1500000"));
        assertEquals("Rp 250.000", Utils.formatNumber(250000));
        assertEquals("Rp 0", Utils.formatNumber(0));
        assertEquals("999", Utils.justFormatNumber("999"));
        assertEquals("12.345.678", Utils.justFormatNumber("12345678"));
        assertEquals("", Utils.convertIsNull(null));
        assertFalse(Utils.generatePrimaryKey().equals(Utils.generatePrimaryKey()));
    }

    /**
     * Traced on the looper clock: the call at 0 ms passes, the call at 500 ms is blocked, and the
     * call at 1100 ms passes again.
     */
    @Test
    public void secondTapWithinASecondIsIgnored() {
        ActivityFramework screen = open(SerialNumberActivity.class);
        assertFalse(screen.preventingDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.preventingDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(screen.preventingDoubleClick());

        View button = screen.findViewById(R.id.btLanjut);
        // preventMultiClick disables the button at once, and it is enabled again after 1000 ms of
        // looper time.
        ActivityFramework.preventMultiClick(button);
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(button.isEnabled());
    }

    /**
     * A body that is not JSON leaves no message to read, so the status code and Retrofit's message
     * for Response.error are shown instead.
     */
    @Test
    public void errorBodyThatIsNotJsonGivesTheStatusLine() {
        Response<Object> response = Response.error(502,
                ResponseBody.create(MediaType.parse("text/html"), "<html>Bad Gateway</html>"));
        assertEquals("502 Response.error()", ErrorUtils.parseError(response, app()).getMessage());
    }
}
