package app.settings;

import org.koin.core.parameter.ParametersHolder;

/** The parameters a definition body is called with (Koin's). */
public final class CreateParams implements BundleRequest {
    /**
     * The parameters exactly as Koin passed them to the definition.
     */
    public final ParametersHolder values;

    public CreateParams(ParametersHolder values) {
        this.values = values;
    }
}
