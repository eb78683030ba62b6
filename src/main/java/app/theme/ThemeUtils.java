package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.style.StyleAttrs;

/**
 * Ancillary class for creating a wrapped {@link Context} with a theme
 * taken from the given {@link AttributeSet}.
 */
public class ThemeUtils {
    
    /**
     * The attributes which must be read in order to build a {@link Context}
     * which is expected to be displayed with a different theme to the rest
     * of the {@link android.app.Activity}
     */
    private final static int[] THEME_ATTRS = {
        android.R.attr.theme,
        StyleAttrs.theme
    };
    
    /**
     * Indicates a style which needs to be applied to the wrapped {@link Context}
     * which is applied to views as an alternative to the main {@link android.app.Activity}.
     */
    private final static int[] STYLE_ATTRS = {
        StyleAttrs.themeOverlay
    };
    
    /**
     * Obtains the <i>theme</i> attribute from the given {@link AttributeSet}.
     *
     * @param context A {@link Context} object to retrieve the theme from.
     * @param attrs   The {@link AttributeSet} to read the theme from.
     * @return The theme resource id; the second attribute's value when no
     *         android theme is set.
     */
    private static int resolveThemeResId(Context context, AttributeSet attrs) {
        // Index 0 and 1 of the returned array follow the order of THEME_ATTRS.
        final TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        
        final int theme = ta.getResourceId(0, 0);
        final int style = ta.getResourceId(1, 0);
        
        // Recycled before returning; the ids are plain ints and stay valid afterwards.
        ta.recycle();
        
        // The android theme wins; the second attribute is used only when the first is unset (0).
        return theme == 0 ? style : theme;
    }
    
    /**
     * Obtains the <i>style</i> attribute from the given {@link AttributeSet}.
     *
     * @param context      A {@link Context} object to retrieve the style from.
     * @param attrs        The {@link AttributeSet} to read the style from.
     * @param defStyleAttr The default style attribute.
     * @param defStyleRes  The default style resource.
     * @return The style resource id.
     */
    private static int resolveStyleResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Default style attribute and resource let a theme overlay come from a style even when the
        // XML does not set it.
        final TypedArray ta = context.obtainStyledAttributes(
            attrs,
            STYLE_ATTRS,
            defStyleAttr,
            defStyleRes
        );
        
        // Zero means no overlay was found anywhere.
        final int style = ta.getResourceId(0, 0);
        
        ta.recycle();
        
        return style;
    }
    
    
    /**
     * Creates a {@link Context} with theme filtered from the given inflating
     * context and the given {@link AttributeSet}.
     *
     * @param context      A {@link Context} object to build up from.
     * @param attrs        The {@link AttributeSet} to read style and theme from.
     * @param defStyleAttr The default style attribute.
     * @param defStyleRes  The default style resource.
     * @return A new {@link Context} instance, or the given one when no wrapping is needed.
     */
    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final int style = resolveStyleResId(context, attrs, defStyleAttr, defStyleRes);
        
        // Wrapping again is skipped when the context already carries exactly this theme, avoiding
        // nested wrappers with the same style.
        final boolean wrapStyle = context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == style;
        
        // With no overlay, or an already matching one, the original context is returned unchanged.
        if (style != 0 && !wrapStyle) {
            Context wrappedContext = new ContextThemeWrapper(context, style);
            
            // Read from the original context, not the wrapper, so the overlay does not affect
            // which theme is resolved.
            final int theme = resolveThemeResId(context, attrs);
            
            if (theme != 0) {
                // Forced over the overlay, so an explicit theme attribute takes precedence over
                // overlay values.
                wrappedContext.getTheme()
                    .applyStyle(theme, true);
            }
            
            return wrappedContext;
        }
        
        return context;
    }
    
}
