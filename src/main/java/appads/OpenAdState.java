/*
 * Shared holder for one open ad plus its loading and showing flags.
 */
package appads;

import openad.OpenAd;

public final class OpenAdState {

    public OpenAd ad;
    public boolean loading;
    public boolean showing;
}
