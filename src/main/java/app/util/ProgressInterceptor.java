package app.util;

import java.io.IOException;
import java.util.Objects;

/**
 * Network interceptor that swaps each response body for a progress-counting wrapper.
 */
public class ProgressInterceptor implements ie.t_2 {

    public final FileDownloader downloader;

    public ProgressInterceptor(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public ie.b0_2 intercept(ie.t_2.a_2 chain) throws IOException {
        ie.z_2 request = ((me.f_2)chain).e;
        ie.b0_2 response = ((me.f_2)chain).a(request);
        Objects.requireNonNull(response);
        ie.b0_2.a_2 responseBuilder = new ie.b0_2.a_2(response);
        // Only the body changes; the status and headers are copied from the original response.
        responseBuilder.g = downloader.new ProgressResponseBody(response.g);
        return responseBuilder.a();
    }


}
