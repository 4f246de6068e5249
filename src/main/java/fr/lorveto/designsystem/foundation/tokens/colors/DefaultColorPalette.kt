/*
 * Supplies the design system's default colours as Compose Color values and implements
 * ThemeColorTokens with them. The upper part stores raw literals in numbered shade scales, alpha
 * ramps built on one base colour, and pale surface tints paired with stronger accents. Members
 * marked override are readable through ThemeColorTokens; the plain vals are reachable only through
 * a DefaultColorPalette reference inside this module, because the class is internal. The lower
 * part maps semantic roles (backgrounds, text, headers, status indicators, search bar and
 * selectable card states) onto those stored values through getters. Nothing changes after
 * construction, and the plain aliases must stay declared below the property they copy.
 */
package fr.lorveto.designsystem.foundation.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * Default color palette.
 *
 * Holds the raw color values; only part of them is exposed through [ThemeColorTokens].
 */
internal class DefaultColorPalette : ThemeColorTokens {
    // Core
    override val white = Color(0xFFFFFFFF)

    // Neutral scale
    override val neutral50 = Color(0xFFF5F6F6)
    /**
     * Each Color(Long) literal is read as 0xAARRGGBB in sRGB, so the leading FF makes every step
     * of this scale fully opaque. Of the neutral steps, the roles below read only neutral50,
     * neutral100, neutral200, neutral300, neutral500, neutral700 and neutral900; the other steps
     * are exposed through ThemeColorTokens but no role here points at them.
     */
    override val neutral150 = Color(0xFFEDF0F0)
    override val neutral100 = Color(0xFFE2E7E7)
    override val neutral200 = Color(0xFFD4DADA)
    override val neutral300 = Color(0xFFC0C9C9)
    override val neutral400 = Color(0xFFA7B1B1)
    /**
     * neutral500 is the shared disabled colour: disabled header icons, disabled search bar text
     * and the text and icons of every disabled selectable card all resolve here. neutral500Alt
     * further down also copies it.
     */
    override val neutral500 = Color(0xFF879292)
    override val neutral550 = Color(0xFF7F8989)
    override val neutral600 = Color(0xFF768080)
    override val neutral700 = Color(0xFF656F6F)
    override val neutral800 = Color(0xFF485050)
    override val neutral850 = Color(0xFF323939)
    override val neutral900 = Color(0xFF232929)
    override val neutral950 = Color(0xFF191D1D)

    // Core colors
    override val black = Color(0xFF000000)

    // White alpha variations (10% to 90% opacity)
    override val whiteAlpha10 = Color(0x19FFFFFF)  // 10% opacity
    /**
     * Each alpha byte is the stated percentage of 255 with the fraction dropped. For example, 20%
     * gives 51 (0x33), and 30% gives 76.5, which becomes 76 (0x4C), so the "30%" step is really
     * about 29.8% opaque. Any step added to these ramps should follow the same rule.
     */
    override val whiteAlpha20 = Color(0x33FFFFFF)  // 20% opacity
    override val whiteAlpha30 = Color(0x4CFFFFFF)  // 30% opacity
    /**
     * This step has no override, so code that only holds a ThemeColorTokens cannot read it. The
     * same applies to every plain val in this class: each is reachable only by naming
     * DefaultColorPalette, and only from inside this module.
     */
    val whiteAlpha40 = Color(0x66FFFFFF)  // 40% opacity
    override val whiteAlpha50 = Color(0x7FFFFFFF)  // 50% opacity
    val whiteAlpha60 = Color(0x99FFFFFF)  // 60% opacity
    val whiteAlpha70 = Color(0xB2FFFFFF)  // 70% opacity
    val whiteAlpha80 = Color(0xCCFFFFFF)  // 80% opacity
    val whiteAlpha90 = Color(0xE5FFFFFF)  // 90% opacity

    // Ink alpha variations (8% to 90% opacity of neutral950)
    override val inkAlpha8  = Color(0x14191D1D)  // 8% opacity
    /**
     * The RGB part 191D1D is typed out again instead of being derived from neutral950, so editing
     * neutral950 leaves this ramp unchanged. The odd steps follow the same truncation rule: 8% of
     * 255 is 20.4, giving 0x14, and 13% is 33.15, giving 0x21.
     */
    override val inkAlpha10 = Color(0x19191D1D)  // 10% opacity
    val inkAlpha13 = Color(0x21191D1D)  // 13% opacity
    /**
     * The header roles use inkAlpha10 for hovered and this 20% step for pressed state layers.
     * Swapping either one changes the hover or press feedback on both header variants.
     */
    override val inkAlpha20 = Color(0x33191D1D)  // 20% opacity
    val inkAlpha30 = Color(0x4C191D1D)  // 30% opacity
    override val inkAlpha40 = Color(0x66191D1D)  // 40% opacity
    val inkAlpha50 = Color(0x7F191D1D)  // 50% opacity
    val inkAlpha60 = Color(0x99191D1D)  // 60% opacity
    val inkAlpha70 = Color(0xB2191D1D)  // 70% opacity
    val inkAlpha80 = Color(0xCC191D1D)  // 80% opacity
    val inkAlpha90 = Color(0xE5191D1D)  // 90% opacity

    // Green scale
    override val green50 = Color(0xFFECFAF5)
    /**
     * Only green50 (selected card background) and green700 (brand green) from this scale are read
     * by roles in this class. greenDark repeats the same fourteen literals as separate properties.
     */
    override val green100 = Color(0xFFE3F7EF)
    override val green150 = Color(0xFFD8F3E9)
    override val green200 = Color(0xFFB9E9D7)
    override val green300 = Color(0xFF91DBBF)
    override val green400 = Color(0xFF62C9A2)
    override val green500 = Color(0xFF32B180)
    override val green600 = Color(0xFF1AA36E)
    /**
     * green700 is the most reused colour in the role section: header icons, titles, borders and
     * status bars, textBrand, textAccent and textColorPrimary, the normal search bar container and
     * focus border, and focused or selected default cards all resolve to it.
     */
    override val green700 = Color(0xFF008250)
    override val green800 = Color(0xFF007045)
    override val green900 = Color(0xFF005D39)
    override val green950 = Color(0xFF004A2E)
    override val green975 = Color(0xFF003722)
    override val green990 = Color(0xFF002416)

    // Primary alpha variations (green-based)
    override val primaryAlpha10 = Color(0x19008250)  // 10% opacity
    /**
     * The RGB 008250 is the same literal as green700, typed out rather than computed, so a change
     * to green700 does not carry over to this ramp. Note that 50% is 127.5 of 255, truncated to
     * 127 (0x7F), or about 49.8%.
     */
    override val primaryAlpha20 = Color(0x33008250)  // 20% opacity
    val primaryAlpha30 = Color(0x4C008250)  // 30% opacity
    override val primaryAlpha40 = Color(0x66008250)  // 40% opacity
    override val primaryAlpha50 = Color(0x7F008250)  // 50% opacity
    val primaryAlpha60 = Color(0x99008250)  // 60% opacity
    val primaryAlpha70 = Color(0xB2008250)  // 70% opacity
    val primaryAlpha80 = Color(0xCC008250)  // 80% opacity
    val primaryAlpha90 = Color(0xE5008250)  // 90% opacity

    // Accent - lime
    override val limeAccent = Color(0xFFAFFF04)

    // Transparent
    override val transparent = Color(0x00FFFFFF)

    // Emerald scale
    override val emerald50 = Color(0xFFF3FEFA)
    /**
     * emerald100 and emerald900 are plain vals while their neighbours are overrides. Roles read
     * emerald50 for success containers, emerald500 for success indicators and the valid search bar
     * container, and emerald700 for success text and icons.
     */
    val emerald100 = Color(0xFFE1FAF1)
    override val emerald150 = Color(0xFFD5F8EB)
    override val emerald200 = Color(0xFFC3F6E3)
    override val emerald300 = Color(0xFFA9F4D8)
    override val emerald400 = Color(0xFF81F1C7)
    override val emerald500 = Color(0xFF3BEEAA)
    override val emerald600 = Color(0xFF00EA91)
    override val emerald700 = Color(0xFF00D483)
    override val emerald800 = Color(0xFF00B470)
    val emerald900 = Color(0xFF00955D)
    override val emerald950 = Color(0xFF006D44)
    override val emerald975 = Color(0xFF00442B)
    override val emerald990 = Color(0xFF002014)

    // Amber scale
    val amber50 = Color(0xFFFFF6E0)
    /**
     * Plain amber50 sits before overrides amber100 to amber300. Roles use only amber100 for
     * pending containers and amber300 for pending indicators. amber500Alt further down is a
     * separate, brighter literal, not an alias of amber500.
     */
    override val amber100 = Color(0xFFFFF1CD)
    override val amber150 = Color(0xFFFFE8AE)
    override val amber200 = Color(0xFFFFDD84)
    override val amber300 = Color(0xFFF9C032)
    /**
     * amber400 through amber975 are plain vals, so they are not part of ThemeColorTokens. amber990
     * at the end of the scale is an override again.
     */
    val amber400 = Color(0xFFE8AC15)
    val amber500 = Color(0xFFD69900)
    val amber600 = Color(0xFFC38C00)
    val amber700 = Color(0xFFAE7D00)
    val amber800 = Color(0xFF855F00)
    val amber900 = Color(0xFF705000)
    val amber950 = Color(0xFF5B4100)
    val amber975 = Color(0xFF473300)
    override val amber990 = Color(0xFF332500)

    // Orange scale (14 shades)
    override val orange50 = Color(0xFFFFEEE7)
    /**
     * Warning roles draw on three steps of this scale: orange50 for containers and card
     * backgrounds, orange500 for indicators and card strokes, and orange700 for content text,
     * icons and textWarning.
     */
    override val orange100 = Color(0xFFFFDECA)
    override val orange150 = Color(0xFFFFD1AC)
    val orange200 = Color(0xFFFFBC78)
    val orange300 = Color(0xFFFFAC44)
    override val orange400 = Color(0xFFFFA100)
    override val orange500 = Color(0xFFF99400)
    /**
     * orange550 is an extra step between 500 and 600 and is plain, unlike the steps around it.
     * orangeVivid and deepOrange500 in the surface section are separate literals, not members of
     * this scale.
     */
    val orange550 = Color(0xFFED8400)
    override val orange600 = Color(0xFFDB7100)
    override val orange700 = Color(0xFFBE5B00)
    override val orange750 = Color(0xFFB14E00)
    override val orange800 = Color(0xFF8C3300)
    override val orange900 = Color(0xFF591D00)
    val orange950 = Color(0xFF2A0C00)

    // Orange alpha variations (from Orange 700, 10% to 90% opacity)
    override val orangeAlpha10 = Color(0x19BE5B00)   // 10% opacity
    /**
     * Base RGB BE5B00 is the same literal as orange700. Only the 10%, 20%, 30% and 90% steps are
     * overrides; 40% through 80% are plain vals.
     */
    override val orangeAlpha20 = Color(0x33BE5B00)   // 20% opacity
    override val orangeAlpha30 = Color(0x4CBE5B00)   // 30% opacity
    val orangeAlpha40 = Color(0x66BE5B00)   // 40% opacity
    val orangeAlpha50 = Color(0x7FBE5B00)   // 50% opacity
    val orangeAlpha60 = Color(0x99BE5B00)   // 60% opacity
    val orangeAlpha70 = Color(0xB2BE5B00)   // 70% opacity
    val orangeAlpha80 = Color(0xCCBE5B00)   // 80% opacity
    override val orangeAlpha90 = Color(0xE5BE5B00)   // 90% opacity

    // Red/Coral scale

    override val red50 = Color(0xFFFFF5F5)          // Lightest coral tint
    /**
     * Error roles use red50 for containers and card backgrounds, red500 for indicators, borders
     * and strokes, and red600 for text and icons. amountNegative and both feedback-error roles
     * also point at red600.
     */
    override val red100 = Color(0xFFFFE4E4)
    override val red200 = Color(0xFFFFD4D4)
    override val red300 = Color(0xFFFFB1B1)
    override val red400 = Color(0xFFFE8F8F)
    override val red500 = Color(0xFFF96E6E)         // Light coral
    override val red600 = Color(0xFFF14D4D)         // Medium coral
    /**
     * red700 is plain. redAccent in the surface section holds the same literal as a separate
     * property, so changing one does not change the other.
     */
    val red700 = Color(0xFFEA3B3B)
    override val red800 = Color(0xFFE42B2B)
    override val red900 = Color(0xFFCB0D0D)         // Deep red
    override val red950 = Color(0xFF960000)         // Very dark red
    val red975 = Color(0xFF5A0000)         // Darkest red
    val red985 = Color(0xFF3B0000)
    val red990 = Color(0xFF290000)

    // Red alpha variations (10% to 90% opacity)
    // Red alpha variations (from Red 900)
    override val redAlpha10 = Color(0x19CB0D0D)      // 10% = 0x19 (Red 900)
    /**
     * The base RGB CB0D0D is copied from red900, not linked to it. 90% of 255 is 229.5, which
     * truncates to 229 (0xE5).
     */
    override val redAlpha20 = Color(0x33CB0D0D)      // 20% = 0x33 (Red 900)
    override val redAlpha30 = Color(0x4CCB0D0D)      // 30% = 0x4C (Red 900)
    val redAlpha40 = Color(0x66CB0D0D)      // 40% = 0x66 (Red 900)
    val redAlpha50 = Color(0x7FCB0D0D)      // 50% = 0x7F (Red 900)
    val redAlpha60 = Color(0x99CB0D0D)      // 60% = 0x99 (Red 900)
    val redAlpha70 = Color(0xB2CB0D0D)      // 70% = 0xB2 (Red 900)
    val redAlpha80 = Color(0xCCCB0D0D)      // 80% = 0xCC (Red 900)
    val redAlpha90 = Color(0xE5CB0D0D)      // 90% = 0xE5 (Red 900)

    // Dark Green scale
    override val greenDark50 = Color(0xFFECFAF5)
    /**
     * Every greenDark step holds the same literal as the green step with the same number
     * (greenDark700 and green700 are both FF008250, for example), yet they are separate
     * properties. No role in this class reads a greenDark value, so editing one scale never
     * changes the other or the roles.
     */
    val greenDark100 = Color(0xFFE3F7EF)
    override val greenDark150 = Color(0xFFD8F3E9)
    override val greenDark200 = Color(0xFFB9E9D7)
    val greenDark300 = Color(0xFF91DBBF)
    val greenDark400 = Color(0xFF62C9A2)
    override val greenDark500 = Color(0xFF32B180)
    override val greenDark600 = Color(0xFF1AA36E)
    override val greenDark700 = Color(0xFF008250)
    override val greenDark800 = Color(0xFF007045)
    val greenDark900 = Color(0xFF005D39)
    override val greenDark950 = Color(0xFF004A2E)
    val greenDark975 = Color(0xFF003722)
    val greenDark990 = Color(0xFF002416)

    // Dark Green alpha variations (10% to 90% opacity with Green 800)
    override val greenDarkAlpha10 = Color(0x19007045)  // 10% = 0x19
    /**
     * The base RGB 007045 matches green800 and greenDark800. 40% is exactly 102 of 255, so 0x66
     * needs no truncation.
     */
    override val greenDarkAlpha20 = Color(0x33007045)  // 20% = 0x33
    override val greenDarkAlpha30 = Color(0x4C007045)  // 30% = 0x4C
    val greenDarkAlpha40 = Color(0x66007045)  // 40% = 0x66
    val greenDarkAlpha50 = Color(0x7F007045)  // 50% = 0x7F
    val greenDarkAlpha60 = Color(0x99007045)  // 60% = 0x99
    val greenDarkAlpha70 = Color(0xB2007045)  // 70% = 0xB2
    val greenDarkAlpha80 = Color(0xCC007045)  // 80% = 0xCC
    val greenDarkAlpha90 = Color(0xE5007045)  // 90% = 0xE5

    // Alpha/transparent shades
    val blackFaint1 = Color(0x01000000)
    /**
     * All five hold alpha 0x01, which is 1/255 or about 0.4% opacity over black. None is an
     * override, and no role here reads them.
     */
    val blackFaint2 = Color(0x01000000)
    val blackFaint3 = Color(0x01000000)
    val blackFaint4 = Color(0x01000000)
    val blackFaint5 = Color(0x01000000)

    // Surface tints and their accent colors
    val tealSurface = Color(0xFFE3F7F4)       // Subtle teal mist
    /**
     * Entries mostly come in pairs: a pale Surface tint followed by a saturated accent of the same
     * hue. Only mintSurface, cyanSurface, slate500 and lime500 are overrides. Some literals repeat
     * scale values as independent properties: redSurface equals red200, redAccent equals red700,
     * and greySurfaceAlt equals neutral150.
     */
    val teal500 = Color(0xFF32B1A0)
    override val mintSurface = Color(0xFFE3F7EA)       // Pure mint mist
    val greenMid = Color(0xFF32B15C)
    val yellowSurface = Color(0xFFFFF4CA)     // Pure warm cream
    val yellow500 = Color(0xFFF9C700)
    val peachSurface = Color(0xFFFFE6CA)      // Pure warm peach
    val orangeVivid = Color(0xFFF98500)
    val redSurface = Color(0xFFFFD4D4)        // Pure warm pink
    val redAccent = Color(0xFFEA3B3B)
    val pinkSurface = Color(0xFFFFD4ED)       // Soft pink
    val pink500 = Color(0xFFEA3BA1)
    val purpleSurface = Color(0xFFF6D4FF)     // Soft lavender
    val purple500 = Color(0xFFC73BEA)
    val blueSurface = Color(0xFFCDE7FF)       // Soft sky blue
    val blue500 = Color(0xFF006FD6)
    
    /**
     * These aliases copy the value once, at construction, because property initializers run from
     * top to bottom. Moving either line above the property it reads would read that field before
     * it is assigned.
     */
    val blueSurfaceAlt = blueSurface
    val blueVivid = blue500
    override val cyanSurface = Color(0xFFCDF7FF)
    val cyan500 = Color(0xFF00B6D6)
    
    val greySurface = Color(0xFFE4F0F5)
    /**
     * slate500 is the content colour of the pending status in the Alternative and Default
     * families, so pending text is slate while its container and indicators stay amber.
     */
    override val slate500 = Color(0xFF5F92A6)
    val brownSurface = Color(0xFFF9E5DC)
    val brown500 = Color(0xFFCD7149)
    val limeSurface = Color(0xFFEDF7E3)
    /**
     * lime500 is exposed through ThemeColorTokens but is not used by any role below. limeAccent
     * near the top is a separate and brighter literal.
     */
    override val lime500 = Color(0xFF71B132)
    val yellowGreenSurface = Color(0xFFFAFFCD)
    val yellowGreen500 = Color(0xFFC1D600)
    val amberSurface = Color(0xFFFFEECA)
    /**
     * amber500Alt is FFF9AA00, which is not the same as amber500 (FFD69900). Code that wants the
     * scale value must name amber500.
     */
    val amber500Alt = Color(0xFFF9AA00)
    val apricotSurface = Color(0xFFFFDCCA)
    val deepOrange500 = Color(0xFFF95300)
    val roseSurface = Color(0xFFFFD4E2)
    val rose600 = Color(0xFFEA3B75)
    /**
     * These are plain copies, just like blueSurfaceAlt and blueVivid. They pick up roseSurface and
     * rose600 only because those two are declared just above.
     */
    val roseSurfaceAlt = roseSurface
    val roseVivid = rose600
    val violetSurface = Color(0xFFFFD4FB)
    val magenta500 = Color(0xFFEA3BDB)
    val lavenderSurface = Color(0xFFEDD4FF)
    val violet500 = Color(0xFFA13BEA)
    val indigoSurface = Color(0xFFE0D4FF)
    val indigo500 = Color(0xFF6D3BEA)
    val slateSurface = Color(0xFFC9C9F2)
    val indigo600 = Color(0xFF3535CF)
    val periwinkleSurface = Color(0xFFCDDAFF)
    val blue600 = Color(0xFF1D4CD7)
    val skySurface = Color(0xFFCDF0FF)
    val sky500 = Color(0xFF0096D6)
    val aquaSurface = Color(0xFFCDFEFE)
    val aqua500 = Color(0xFF00D1D1)
    val aquaSurfaceAlt = Color(0xFFCDFFF7)
    val teal600 = Color(0xFF00D6B2)
    val mintSurfaceAlt = Color(0xFFCDFFED)
    val green600Alt = Color(0xFF00D688)
    val greySurfaceAlt = Color(0xFFEDF0F0)
    /**
     * neutral500 is declared near the top, so it is already set when this copy is made. Any later
     * edit to neutral500 reaches this alias only because the value is read during construction.
     */
    val neutral500Alt = neutral500


    // Roles, each pointed at a colour of the palette above
    override val ThemeColorTokens get() = white
    /**
     * From here on, each role is a getter with no backing field. It reads the named palette
     * property on every access, so roles have no initialization-order constraints, and repointing
     * a role means editing only its own line.
     */
    override val W000 get() = white
    override val alternativeNavigationIcon get() = neutral900
    override val alternativeScreenBackground get() = neutral50
    override val amountDefault get() = neutral900
    override val amountNegative get() = red600
    override val background get() = white
    override val backgroundAlternative get() = neutral50
    override val backgroundColor get() = white
    override val backgroundColorPrimary get() = white
    override val backgroundDefault get() = white
    override val backgroundMain0 get() = white
    /**
     * backgroundReverse, backgroundReversed, reverseBackground, reversedBackground and
     * getReverseBackground each resolve to neutral900 independently. Changing one leaves the
     * others as they are, so all five must be edited together to keep them equal.
     */
    override val backgroundReverse get() = neutral900
    override val backgroundReversed get() = neutral900
    override val backgroundSecondary get() = neutral50
    /**
     * Resolves to white. The value comes from this getter, whatever the property name suggests.
     */
    override val blackRock get() = white
    override val brandGreenMain get() = green700
    override val cardBackground get() = white
    override val contrastColor get() = white
    /**
     * Resolves to neutral900, the same dark value as the reverse backgrounds and the main text
     * roles.
     */
    override val darkWhite get() = neutral900
    override val divider get() = neutral300
    /**
     * gery300 and gery50 both resolve to neutral50, the same value as backgroundAlternative and
     * backgroundSecondary.
     */
    override val gery300 get() = neutral50
    override val gery50 get() = neutral50
    override val getReverseBackground get() = neutral900
    /**
     * Disabled icons use neutral500, while the enabled, hovered and pressed states all use
     * green700. Hover and press are therefore shown only by the state-layer roles below, which
     * resolve to inkAlpha10 and inkAlpha20.
     */
    override val headerPrimaryActionIconDisabled get() = neutral500
    override val headerPrimaryActionIconEnabled get() = green700
    override val headerPrimaryActionIconHovered get() = green700
    override val headerPrimaryActionIconPressed get() = green700
    override val headerPrimaryActionIconStateLayerHovered get() = inkAlpha10
    override val headerPrimaryActionIconStateLayerPressed get() = inkAlpha20
    /**
     * The Alternative header matches the Primary header role for role, except for its container
     * background, which is neutral50 instead of white.
     */
    override val headerPrimaryAlternativeActionIconDisabled get() = neutral500
    override val headerPrimaryAlternativeActionIconEnabled get() = green700
    override val headerPrimaryAlternativeActionIconHovered get() = green700
    override val headerPrimaryAlternativeActionIconPressed get() = green700
    override val headerPrimaryAlternativeActionIconStateLayerHovered get() = inkAlpha10
    override val headerPrimaryAlternativeActionIconStateLayerPressed get() = inkAlpha20
    override val headerPrimaryAlternativeContainerBackground get() = neutral50
    override val headerPrimaryAlternativeContainerBorder get() = green700
    override val headerPrimaryAlternativeStatusBar get() = green700
    override val headerPrimaryAlternativeSubContainerText get() = green700
    override val headerPrimaryAlternativeTitle get() = green700
    override val headerPrimaryContainerBackground get() = white
    override val headerPrimaryContainerBorder get() = green700
    override val headerPrimaryStatusBar get() = green700
    override val headerPrimarySubContainerText get() = green700
    override val headerPrimaryTitle get() = green700
    override val iconContainer get() = neutral900
    /**
     * Feedback icons share their colours with the matching text roles: red600 for error, as with
     * textFeedbackError1, and emerald700 for success, as with textFeedbackSuccess1.
     */
    override val iconFeedbackError1 get() = red600
    override val iconFeedbackSuccess1 get() = emerald700
    override val noteBackground get() = white
    override val onBackground get() = neutral900
    override val onBrandPrimary get() = white
    override val onBrandSecondary get() = white
    override val onDivider get() = neutral300
    override val out get() = white
    /**
     * Status roles form a grid of family (Alternative, Default, Reversed) × status (Error,
     * Pending, Success, Warning) × part. In every status, ActiveIndicator and PersistentIndicator
     * resolve to the same colour (red500, amber300, emerald500, orange500). The Alternative and
     * Default families are identical.
     */
    override val primaryAlternativeErrorActiveIndicator get() = red500
    override val primaryAlternativeErrorContainer get() = red50
    override val primaryAlternativeErrorContent get() = red600
    override val primaryAlternativeErrorPersistentIndicator get() = red500
    override val primaryAlternativePendingActiveIndicator get() = amber300
    override val primaryAlternativePendingContainer get() = amber100
    override val primaryAlternativePendingContent get() = slate500
    override val primaryAlternativePendingPersistentIndicator get() = amber300
    override val primaryAlternativeSuccessActiveIndicator get() = emerald500
    override val primaryAlternativeSuccessContainer get() = emerald50
    override val primaryAlternativeSuccessContent get() = emerald700
    override val primaryAlternativeSuccessPersistentIndicator get() = emerald500
    override val primaryAlternativeWarningActiveIndicator get() = orange500
    override val primaryAlternativeWarningContainer get() = orange50
    override val primaryAlternativeWarningContent get() = orange700
    override val primaryAlternativeWarningPersistentIndicator get() = orange500
    /**
     * Default roles repeat the Alternative values exactly; for example, DefaultErrorContainer and
     * AlternativeErrorContainer both give red50. Editing one family does not update the other.
     */
    override val primaryDefaultErrorActiveIndicator get() = red500
    override val primaryDefaultErrorContainer get() = red50
    override val primaryDefaultErrorContent get() = red600
    override val primaryDefaultErrorPersistentIndicator get() = red500
    override val primaryDefaultPendingActiveIndicator get() = amber300
    override val primaryDefaultPendingContainer get() = amber100
    override val primaryDefaultPendingContent get() = slate500
    override val primaryDefaultPendingPersistentIndicator get() = amber300
    override val primaryDefaultSuccessActiveIndicator get() = emerald500
    override val primaryDefaultSuccessContainer get() = emerald50
    override val primaryDefaultSuccessContent get() = emerald700
    override val primaryDefaultSuccessPersistentIndicator get() = emerald500
    override val primaryDefaultWarningActiveIndicator get() = orange500
    override val primaryDefaultWarningContainer get() = orange50
    override val primaryDefaultWarningContent get() = orange700
    override val primaryDefaultWarningPersistentIndicator get() = orange500
    /**
     * The Reversed family keeps the same containers and indicators as Default but sets every
     * Content role to white. For example, ReversedErrorContent is white, placed over red50 via
     * ReversedErrorContainer.
     */
    override val primaryReversedErrorActiveIndicator get() = red500
    override val primaryReversedErrorContainer get() = red50
    override val primaryReversedErrorContent get() = white
    override val primaryReversedErrorPersistentIndicator get() = red500
    override val primaryReversedPendingActiveIndicator get() = amber300
    override val primaryReversedPendingContainer get() = amber100
    override val primaryReversedPendingContent get() = white
    override val primaryReversedPendingPersistentIndicator get() = amber300
    override val primaryReversedSuccessActiveIndicator get() = emerald500
    override val primaryReversedSuccessContainer get() = emerald50
    override val primaryReversedSuccessContent get() = white
    override val primaryReversedSuccessPersistentIndicator get() = emerald500
    override val primaryReversedWarningActiveIndicator get() = orange500
    override val primaryReversedWarningContainer get() = orange50
    override val primaryReversedWarningContent get() = white
    override val primaryReversedWarningPersistentIndicator get() = orange500
    override val reverseBackground get() = neutral900
    override val reverseText get() = white
    override val reversedBackground get() = neutral900
    override val screenBackground get() = white
    /**
     * Search bar roles cover three states. In each, the container and focused border use the
     * middle step (red500, green700, emerald500), while text, labels, helper text and icons use
     * the darker step (red600, emerald700) or neutral900 and neutral700 in the normal state.
     */
    override val searchBarErrorContainer get() = red500
    override val searchBarErrorHelper get() = red600
    override val searchBarErrorIcons get() = red600
    override val searchBarErrorLabel get() = red600
    override val searchBarErrorSearchFocusedBorder get() = red500
    override val searchBarErrorSearchHelper get() = red600
    override val searchBarErrorSearchLabel get() = red600
    override val searchBarErrorSearchText get() = red600
    override val searchBarErrorText get() = red600
    override val searchBarNormalContainer get() = green700
    /**
     * Normal helper text is neutral700, one step lighter than the neutral900 label and text. The
     * Error and Valid states use a single colour for helper, label and text alike.
     */
    override val searchBarNormalHelper get() = neutral700
    override val searchBarNormalIcons get() = neutral900
    override val searchBarNormalLabel get() = neutral900
    /**
     * These disabled values exist only for the normal state. The error and valid states define no
     * disabled colours.
     */
    override val searchBarNormalSearchDisabledIcons get() = neutral500
    override val searchBarNormalSearchDisabledLabel get() = neutral500
    override val searchBarNormalSearchDisabledText get() = neutral500
    override val searchBarNormalSearchFocusedBorder get() = green700
    override val searchBarNormalSearchHelper get() = neutral700
    override val searchBarNormalSearchLabel get() = neutral900
    override val searchBarNormalSearchText get() = neutral900
    override val searchBarNormalText get() = neutral900
    override val searchBarValidContainer get() = emerald500
    override val searchBarValidHelper get() = emerald700
    override val searchBarValidIcons get() = emerald700
    override val searchBarValidLabel get() = emerald700
    override val searchBarValidSearchFocusedBorder get() = emerald500
    override val searchBarValidSearchHelper get() = emerald700
    override val searchBarValidSearchLabel get() = emerald700
    override val searchBarValidSearchText get() = emerald700
    override val searchBarValidText get() = emerald700
    /**
     * Secondary status colours reuse the primary container values: red50, amber100, emerald50 and
     * orange50 for error, pending, success and warning.
     */
    override val secondaryAlternativeErrorColor get() = red50
    override val secondaryAlternativePendingColor get() = amber100
    override val secondaryAlternativeSuccessColor get() = emerald50
    override val secondaryAlternativeWarningColor get() = orange50
    override val secondaryColor get() = neutral50
    override val secondaryDefaultErrorColor get() = red50
    override val secondaryDefaultPendingColor get() = amber100
    override val secondaryDefaultSuccessColor get() = emerald50
    override val secondaryDefaultWarningColor get() = orange50
    /**
     * Like the primary Reversed family, every secondary reversed Content role is white, while its
     * Container keeps the pale status tint.
     */
    override val secondaryReversedErrorContainer get() = red50
    override val secondaryReversedErrorContent get() = white
    override val secondaryReversedPendingContainer get() = amber100
    override val secondaryReversedPendingContent get() = white
    override val secondaryReversedSuccessContainer get() = emerald50
    override val secondaryReversedSuccessContent get() = white
    override val secondaryReversedWarningContainer get() = orange50
    override val secondaryReversedWarningContent get() = white
    override val secondaryText get() = neutral700
    /**
     * Card roles span type (Default, Error, Warning) × Disabled/Enabled × interaction (Focused,
     * Hovered, Idle, Selected) × six parts. Every disabled combination of every type resolves the
     * same way: neutral100 background, neutral200 stroke, and neutral500 for all text and the end
     * icon.
     */
    override val selectableCardDefaultDisabledFocusedBackground get() = neutral100
    override val selectableCardDefaultDisabledFocusedDescription get() = neutral500
    override val selectableCardDefaultDisabledFocusedEndIcon get() = neutral500
    override val selectableCardDefaultDisabledFocusedStroke get() = neutral200
    override val selectableCardDefaultDisabledFocusedSubText get() = neutral500
    override val selectableCardDefaultDisabledFocusedTitle get() = neutral500
    override val selectableCardDefaultDisabledHoveredBackground get() = neutral100
    override val selectableCardDefaultDisabledHoveredDescription get() = neutral500
    override val selectableCardDefaultDisabledHoveredEndIcon get() = neutral500
    override val selectableCardDefaultDisabledHoveredStroke get() = neutral200
    override val selectableCardDefaultDisabledHoveredSubText get() = neutral500
    override val selectableCardDefaultDisabledHoveredTitle get() = neutral500
    override val selectableCardDefaultDisabledIdleBackground get() = neutral100
    override val selectableCardDefaultDisabledIdleDescription get() = neutral500
    override val selectableCardDefaultDisabledIdleEndIcon get() = neutral500
    override val selectableCardDefaultDisabledIdleStroke get() = neutral200
    override val selectableCardDefaultDisabledIdleSubText get() = neutral500
    override val selectableCardDefaultDisabledIdleTitle get() = neutral500
    override val selectableCardDefaultDisabledSelectedBackground get() = neutral100
    override val selectableCardDefaultDisabledSelectedDescription get() = neutral500
    override val selectableCardDefaultDisabledSelectedEndIcon get() = neutral500
    override val selectableCardDefaultDisabledSelectedStroke get() = neutral200
    override val selectableCardDefaultDisabledSelectedSubText get() = neutral500
    override val selectableCardDefaultDisabledSelectedTitle get() = neutral500
    /**
     * In enabled default cards, Focused and Selected both use green700 for stroke, text and icon,
     * and differ only in background (white vs green50). Hovered and Idle differ only in background
     * (neutral50 vs white).
     */
    override val selectableCardDefaultEnabledFocusedBackground get() = white
    override val selectableCardDefaultEnabledFocusedDescription get() = green700
    override val selectableCardDefaultEnabledFocusedEndIcon get() = green700
    override val selectableCardDefaultEnabledFocusedStroke get() = green700
    override val selectableCardDefaultEnabledFocusedSubText get() = green700
    override val selectableCardDefaultEnabledFocusedTitle get() = green700
    override val selectableCardDefaultEnabledHoveredBackground get() = neutral50
    override val selectableCardDefaultEnabledHoveredDescription get() = neutral700
    override val selectableCardDefaultEnabledHoveredEndIcon get() = neutral900
    override val selectableCardDefaultEnabledHoveredStroke get() = neutral300
    override val selectableCardDefaultEnabledHoveredSubText get() = neutral700
    override val selectableCardDefaultEnabledHoveredTitle get() = neutral900
    override val selectableCardDefaultEnabledIdleBackground get() = white
    override val selectableCardDefaultEnabledIdleDescription get() = neutral700
    override val selectableCardDefaultEnabledIdleEndIcon get() = neutral900
    override val selectableCardDefaultEnabledIdleStroke get() = neutral300
    override val selectableCardDefaultEnabledIdleSubText get() = neutral700
    override val selectableCardDefaultEnabledIdleTitle get() = neutral900
    override val selectableCardDefaultEnabledSelectedBackground get() = green50
    override val selectableCardDefaultEnabledSelectedDescription get() = green700
    override val selectableCardDefaultEnabledSelectedEndIcon get() = green700
    override val selectableCardDefaultEnabledSelectedStroke get() = green700
    override val selectableCardDefaultEnabledSelectedSubText get() = green700
    override val selectableCardDefaultEnabledSelectedTitle get() = green700
    override val selectableCardErrorDisabledFocusedBackground get() = neutral100
    override val selectableCardErrorDisabledFocusedDescription get() = neutral500
    override val selectableCardErrorDisabledFocusedEndIcon get() = neutral500
    override val selectableCardErrorDisabledFocusedStroke get() = neutral200
    override val selectableCardErrorDisabledFocusedSubText get() = neutral500
    override val selectableCardErrorDisabledFocusedTitle get() = neutral500
    override val selectableCardErrorDisabledHoveredBackground get() = neutral100
    override val selectableCardErrorDisabledHoveredDescription get() = neutral500
    override val selectableCardErrorDisabledHoveredEndIcon get() = neutral500
    override val selectableCardErrorDisabledHoveredStroke get() = neutral200
    override val selectableCardErrorDisabledHoveredSubText get() = neutral500
    override val selectableCardErrorDisabledHoveredTitle get() = neutral500
    override val selectableCardErrorDisabledIdleBackground get() = neutral100
    override val selectableCardErrorDisabledIdleDescription get() = neutral500
    override val selectableCardErrorDisabledIdleEndIcon get() = neutral500
    override val selectableCardErrorDisabledIdleStroke get() = neutral200
    override val selectableCardErrorDisabledIdleSubText get() = neutral500
    override val selectableCardErrorDisabledIdleTitle get() = neutral500
    override val selectableCardErrorDisabledSelectedBackground get() = neutral100
    override val selectableCardErrorDisabledSelectedDescription get() = neutral500
    override val selectableCardErrorDisabledSelectedEndIcon get() = neutral500
    override val selectableCardErrorDisabledSelectedStroke get() = neutral200
    override val selectableCardErrorDisabledSelectedSubText get() = neutral500
    override val selectableCardErrorDisabledSelectedTitle get() = neutral500
    /**
     * Every interaction state of an enabled error card resolves to the same values: red50
     * background, red500 stroke, and red600 for text and icon.
     */
    override val selectableCardErrorEnabledFocusedBackground get() = red50
    override val selectableCardErrorEnabledFocusedDescription get() = red600
    override val selectableCardErrorEnabledFocusedEndIcon get() = red600
    override val selectableCardErrorEnabledFocusedStroke get() = red500
    override val selectableCardErrorEnabledFocusedSubText get() = red600
    override val selectableCardErrorEnabledFocusedTitle get() = red600
    override val selectableCardErrorEnabledHoveredBackground get() = red50
    override val selectableCardErrorEnabledHoveredDescription get() = red600
    override val selectableCardErrorEnabledHoveredEndIcon get() = red600
    override val selectableCardErrorEnabledHoveredStroke get() = red500
    override val selectableCardErrorEnabledHoveredSubText get() = red600
    override val selectableCardErrorEnabledHoveredTitle get() = red600
    override val selectableCardErrorEnabledIdleBackground get() = red50
    override val selectableCardErrorEnabledIdleDescription get() = red600
    override val selectableCardErrorEnabledIdleEndIcon get() = red600
    override val selectableCardErrorEnabledIdleStroke get() = red500
    override val selectableCardErrorEnabledIdleSubText get() = red600
    override val selectableCardErrorEnabledIdleTitle get() = red600
    override val selectableCardErrorEnabledSelectedBackground get() = red50
    override val selectableCardErrorEnabledSelectedDescription get() = red600
    override val selectableCardErrorEnabledSelectedEndIcon get() = red600
    override val selectableCardErrorEnabledSelectedStroke get() = red500
    override val selectableCardErrorEnabledSelectedSubText get() = red600
    override val selectableCardErrorEnabledSelectedTitle get() = red600
    override val selectableCardWarningDisabledFocusedBackground get() = neutral100
    override val selectableCardWarningDisabledFocusedDescription get() = neutral500
    override val selectableCardWarningDisabledFocusedEndIcon get() = neutral500
    override val selectableCardWarningDisabledFocusedStroke get() = neutral200
    override val selectableCardWarningDisabledFocusedSubText get() = neutral500
    override val selectableCardWarningDisabledFocusedTitle get() = neutral500
    override val selectableCardWarningDisabledHoveredBackground get() = neutral100
    override val selectableCardWarningDisabledHoveredDescription get() = neutral500
    override val selectableCardWarningDisabledHoveredEndIcon get() = neutral500
    override val selectableCardWarningDisabledHoveredStroke get() = neutral200
    override val selectableCardWarningDisabledHoveredSubText get() = neutral500
    override val selectableCardWarningDisabledHoveredTitle get() = neutral500
    override val selectableCardWarningDisabledIdleBackground get() = neutral100
    override val selectableCardWarningDisabledIdleDescription get() = neutral500
    override val selectableCardWarningDisabledIdleEndIcon get() = neutral500
    override val selectableCardWarningDisabledIdleStroke get() = neutral200
    override val selectableCardWarningDisabledIdleSubText get() = neutral500
    override val selectableCardWarningDisabledIdleTitle get() = neutral500
    override val selectableCardWarningDisabledSelectedBackground get() = neutral100
    override val selectableCardWarningDisabledSelectedDescription get() = neutral500
    override val selectableCardWarningDisabledSelectedEndIcon get() = neutral500
    override val selectableCardWarningDisabledSelectedStroke get() = neutral200
    override val selectableCardWarningDisabledSelectedSubText get() = neutral500
    override val selectableCardWarningDisabledSelectedTitle get() = neutral500
    /**
     * Enabled warning cards follow the same pattern as error cards. Focused, Hovered, Idle and
     * Selected all give an orange50 background, an orange500 stroke and orange700 for the
     * remaining parts.
     */
    override val selectableCardWarningEnabledFocusedBackground get() = orange50
    override val selectableCardWarningEnabledFocusedDescription get() = orange700
    override val selectableCardWarningEnabledFocusedEndIcon get() = orange700
    override val selectableCardWarningEnabledFocusedStroke get() = orange500
    override val selectableCardWarningEnabledFocusedSubText get() = orange700
    override val selectableCardWarningEnabledFocusedTitle get() = orange700
    override val selectableCardWarningEnabledHoveredBackground get() = orange50
    override val selectableCardWarningEnabledHoveredDescription get() = orange700
    override val selectableCardWarningEnabledHoveredEndIcon get() = orange700
    override val selectableCardWarningEnabledHoveredStroke get() = orange500
    override val selectableCardWarningEnabledHoveredSubText get() = orange700
    override val selectableCardWarningEnabledHoveredTitle get() = orange700
    override val selectableCardWarningEnabledIdleBackground get() = orange50
    override val selectableCardWarningEnabledIdleDescription get() = orange700
    override val selectableCardWarningEnabledIdleEndIcon get() = orange700
    override val selectableCardWarningEnabledIdleStroke get() = orange500
    override val selectableCardWarningEnabledIdleSubText get() = orange700
    override val selectableCardWarningEnabledIdleTitle get() = orange700
    override val selectableCardWarningEnabledSelectedBackground get() = orange50
    override val selectableCardWarningEnabledSelectedDescription get() = orange700
    override val selectableCardWarningEnabledSelectedEndIcon get() = orange700
    override val selectableCardWarningEnabledSelectedStroke get() = orange500
    override val selectableCardWarningEnabledSelectedSubText get() = orange700
    override val selectableCardWarningEnabledSelectedTitle get() = orange700
    /**
     * The status bar background is neutral200, the same value as the disabled card strokes, and
     * darker than the header status bar roles, which use green700.
     */
    override val statusBarBackground get() = neutral200
    override val supportingTextNavigationIcon get() = neutral900
    override val surface get() = white
    override val surfaceDefault get() = white
    override val surfacePrimary get() = white
    /**
     * Text roles collapse to three values: green700 for textAccent, textBrand and
     * textColorPrimary; neutral900 for textDefault, textEmphasis, textMain0, textPrimary and
     * textStrong; and neutral700 for textMuted, textSecondary, textSubtle and textWeak.
     */
    override val textAccent get() = green700
    override val textBrand get() = green700
    override val textColorPrimary get() = green700
    override val textDefault get() = neutral900
    override val textEmphasis get() = neutral900
    override val textFeedbackError1 get() = red600
    override val textFeedbackSuccess1 get() = emerald700
    override val textInverse get() = white
    override val textMain0 get() = neutral900
    override val textMuted get() = neutral700
    override val textPrimary get() = neutral900
    override val textSecondary get() = neutral700
    override val textStrong get() = neutral900
    override val textSubtle get() = neutral700
    /**
     * orange700 is also the colour of warning content in the status grid and in enabled warning
     * cards.
     */
    override val textWarning get() = orange700
    override val textWeak get() = neutral700
    /**
     * valid and warning resolve to the pale success and warning container tints (emerald50 and
     * orange50), not to the stronger text colours.
     */
    override val valid get() = emerald50
    override val warning get() = orange50
}
