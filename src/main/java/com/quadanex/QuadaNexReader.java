package com.quadanex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Lê o stream MJPEG a partir de um InputStream HTTP e entrega cada frame JPEG (byte[]).
 * Suporta dois modos de operação conforme detectado pela view:
 *
 * <p><b>Modo multipart</b> (boundary fornecido — {@code Content-Type: multipart/x-mixed-replace}):
 * Lê frames delimitados por boundary, suportando tanto {@code Content-Length} nos headers
 * de cada parte quanto data-until-boundary (fallback quando o servidor omite o header).</p>
 *
 * <p><b>Modo JPEG raw</b> (boundary nulo):
 * Escaneia o stream por markers SOI ({@code FF D8}) e EOI ({@code FF D9}) para extrair frames.</p>
 *
 * <p>O callback é invocado de dentro de {@link #readFrames}, na mesma thread; cada frame é
 * entregue em um array novo.</p>
 */
public class QuadaNexReader {

    /**
     * Callbacks de ciclo de vida do stream. Todos os métodos podem ser chamados
     * na thread em que {@link #readFrames} foi iniciado.
     */
    public interface FrameCallback {
        /** Chamado para cada frame JPEG completo. */
        void onFrame(byte[] jpegData);
        /** Chamado quando o stream termina por erro inesperado enquanto a leitura está ativa. */
        void onError(Exception e);
        /** Chamado quando o stream termina normalmente (EOF) ou foi parado intencionalmente. */
        void onComplete();
    }

    /**
     * The reader owns this stream: readFrames always closes it in its finally block, whatever way
     * the read ends.
     */
    private final InputStream inputStream;
    /** Boundary do multipart, ou {@code null} para o modo JPEG raw. */
    private final String boundary;
    /**
     * Volatile because stop() runs on a different thread from the one blocked in readFrames. The
     * loops check it only between reads, so a read that is already blocked is not interrupted.
     */
    private volatile boolean running = true;

    public QuadaNexReader(InputStream inputStream, String boundary) {
        this.inputStream = inputStream;
        this.boundary = boundary;
    }

    /**
     * Sinaliza para parar o loop de leitura. O thread pendente em {@link #readFrames}
     * fecha o InputStream e encerra após a próxima leitura retornar.
     */
    public void stop() {
        running = false;
    }

    /**
     * Loop principal de leitura. Lê frames continuamente até o stream terminar ou
     * {@link #stop()} ser chamado. Chama {@link FrameCallback#onComplete()} ao terminar,
     * ou {@link FrameCallback#onError(Exception)} se uma exceção ocorrer antes de {@link #stop()}.
     */
    public void readFrames(FrameCallback callback) {
        // A normal return, or an exception after stop(), ends in onComplete. Only an exception
        // while still running reaches onError. Exceptions thrown by the callback's onFrame are
        // caught here too and handled the same way.
        try {
            if (boundary != null) {
                readMultipartFrames(callback);
            } else {
                readRawJpegFrames(callback);
            }
            callback.onComplete();
        } catch (Exception e) {
            // running is false only after stop(), so a failure after that point is treated as an
            // intentional end.
            if (running) {
                callback.onError(e);
            } else {
                callback.onComplete();
            }
        } finally {
            try { inputStream.close(); } catch (IOException ignored) {}
        }
    }

    /**
     * Lê frames de um stream multipart/x-mixed-replace.
     *
     * <p>Pula linhas até encontrar o boundary de abertura e, depois, por frame:
     * <ol>
     *   <li>Lê headers até linha em branco; extrai {@code Content-Length} se presente</li>
     *   <li>COM Content-Length: lê exatamente N bytes, entrega, consome CRLF e lê a linha
     *       do boundary seguinte; o boundary de término encerra a leitura</li>
     *   <li>SEM Content-Length: lê data-until-boundary</li>
     * </ol>
     * </p>
     */
    private void readMultipartFrames(FrameCallback callback) throws IOException {
        // Example: boundary "frame" gives the opening line "--frame" and the closing line
        // "--frame--".
        String startMarker = "--" + boundary;
        String endMarker = startMarker + "--";

        // Lines before the first boundary are discarded. If the stream ends first, readHeaders
        // sees EOF and the loop exits.
        skipUntilBoundary(startMarker);

        while (running) {
            Map<String, String> headers = readHeaders();
            // EOF inside the headers ends reading normally, which leads to onComplete.
            if (headers == null) break;

            // readHeaders lowercases the keys, so this lookup matches any header-name casing.
            String cl = headers.get("content-length");

            if (cl != null) {
                // A non-numeric value throws NumberFormatException, which readFrames reports via
                // onError. A negative value is rejected in readExactly.
                int len = Integer.parseInt(cl.trim());
                byte[] frame = readExactly(len);
                // A part cut short by EOF is dropped, not delivered.
                if (frame == null) break;

                callback.onFrame(frame);

                // Consome o \r\n que precede o próximo boundary
                skipBytes(2);

                // Lê a linha do boundary seguinte; o boundary de término ("--boundary--") encerra o stream
                byte[] lineBytes = readLine();
                // EOF where the next boundary was expected ends reading normally.
                if (lineBytes == null) break;
                String line = new String(lineBytes, "UTF-8").trim();
                // Any other line is taken as the separator before the next part, whose headers are
                // read next.
                if (line.equals(endMarker)) break;

            } else {
                // Servidor não enviou Content-Length: lê até o próximo boundary
                byte[] frame = readUntilBoundaryAsData(startMarker);
                // The boundary line is consumed inside readUntilBoundaryAsData. The closing
                // "--b--" also starts with the marker, so it is treated as an ordinary separator,
                // and the next readHeaders then hits EOF. An empty part delivers nothing, but
                // reading continues.
                if (frame == null) break;
                if (frame.length > 0) callback.onFrame(frame);
            }
        }
    }

    /**
     * Avança o stream até encontrar a linha que começa com o boundary de abertura.
     * Lê linha a linha decodificando como UTF-8 para comparar com o marcador ASCII.
     */
    private void skipUntilBoundary(String marker) throws IOException {
        while (running) {
            byte[] lineBytes = readLine();
            if (lineBytes == null) break;
            // Uses startsWith, so the closing marker, or a marker followed by extra text, also
            // ends the skip.
            if (new String(lineBytes, "UTF-8").trim().startsWith(marker)) break;
        }
    }

    /**
     * Lê os headers MIME de uma part até a linha em branco que os separa do conteúdo.
     *
     * @return mapa com headers em lowercase, ou {@code null} se o stream terminou inesperadamente.
     */
    private Map<String, String> readHeaders() throws IOException {
        Map<String, String> headers = new HashMap<>();
        while (true) {
            byte[] lineBytes = readLine();
            // EOF mid-headers returns null even if some headers were already read.
            if (lineBytes == null) return null;
            String line = new String(lineBytes, "UTF-8").trim();
            // Because of trim, a line of only spaces also ends the headers.
            if (line.isEmpty()) break;
            int colon = line.indexOf(':');
            // Lines with no colon, or starting with one, are ignored. For a repeated header name
            // the last value wins.
            if (colon > 0) {
                String key = line.substring(0, colon).toLowerCase().trim();
                String val = line.substring(colon + 1).trim();
                headers.put(key, val);
            }
        }
        return headers;
    }

    /**
     * Acumula bytes crus (sem decodificação de charset) até encontrar uma linha que comece
     * com {@code boundaryMarker}. O CRLF antes do boundary é excluído do resultado.
     *
     * <p>Usa {@link #readRawLine()} em vez de {@link #readLine()} para preservar os bytes
     * exatamente como lidos — incluindo qualquer byte {@code \r} que seja parte do dado JPEG.
     *
     * @return bytes acumulados, ou {@code null} se o stream terminou sem o boundary.
     */
    private byte[] readUntilBoundaryAsData(String boundaryMarker) throws IOException {
        // Grows with no size limit until the boundary line arrives.
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        while (running) {
            byte[] lineBytes = readRawLine();
            if (lineBytes == null) return null;
            // The bytes are decoded only for this comparison. What is accumulated stays raw.
            String lineStr = new String(lineBytes, "UTF-8").trim();
            if (lineStr.startsWith(boundaryMarker)) {
                // Remove o \r\n que precedeu o boundary
                byte[] data = buf.toByteArray();
                // Exactly two trailing bytes are dropped whenever at least two were accumulated.
                // Shorter data is returned unchanged, so an empty part gives an empty array.
                return data.length >= 2 ? Arrays.copyOf(data, data.length - 2) : data;
            }
            // Acumula os bytes CRUS da linha (sem remover \r\n)
            buf.write(lineBytes);
        }
        // Reached only after stop(); any partial frame is discarded.
        return null;
    }

    /**
     * Lê frames JPEG diretamente por markers SOI/EOI, sem necessidade de multipart.
     * Mantém não mais que um frame em memória por vez.
     * Usado quando o servidor não informa boundary no Content-Type.
     */
    private void readRawJpegFrames(FrameCallback callback) throws IOException {
        // Reused across frames via reset(), so its grown capacity is kept.
        ByteArrayOutputStream frame = new ByteArrayOutputStream(65536);
        boolean inFrame = false;
        // Holds the previous byte so the two-byte markers can be matched; -1 before the first
        // byte.
        int prev = -1;

        while (running) {
            int b = inputStream.read();
            if (b == -1) break;

            if (!inFrame) {
                // Checked only outside a frame, so an FF D8 inside a frame stays as data. Bytes
                // outside any frame are discarded.
                if (prev == 0xFF && b == 0xD8) {
                    // SOI encontrado — início de um novo frame JPEG
                    inFrame = true;
                    frame.reset();
                    frame.write(0xFF);
                    frame.write(0xD8);
                }
            } else {
                frame.write(b);
                // Example: FF D8 01 FF D9 delivers a five-byte frame, both markers included.
                if (prev == 0xFF && b == 0xD9) {
                    // EOI encontrado — frame completo
                    callback.onFrame(frame.toByteArray());
                    frame.reset();
                    // Bytes after EOI are skipped until the next SOI.
                    inFrame = false;
                }
            }
            prev = b;
        }
    }

    /**
     * Lê bytes do InputStream até encontrar {@code \n} ou fim do stream.
     * {@code \r} é descartado. Usado para headers MIME e linhas de boundary.
     *
     * @return bytes da linha sem CR/LF, ou {@code null} se não houver mais dados.
     */
    private byte[] readLine() throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = inputStream.read()) != -1) {
            // Only LF ends a line; a CR anywhere in the line is dropped.
            if (b == '\n') break;
            if (b != '\r') buf.write(b); // descarta CR, acumula o resto
        }
        // A blank line gives an empty array, not null. A final line with no LF is still returned.
        if (b == -1 && buf.size() == 0) return null; // stream esgotado e sem dados
        return buf.toByteArray();
    }

    /**
     * Lê bytes crus do InputStream até encontrar {@code \n} (incluindo-o) ou fim do stream.
     * Todos os bytes são acumulados sem modificação — {@code \r} e dados binários são preservados.
     * Usado quando a fronteira entre dados (JPEG) e boundary precisa ser detectada exatamente.
     *
     * @return bytes da linha incluindo o {@code \n}, ou {@code null} se não houver mais dados.
     */
    private byte[] readRawLine() throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = inputStream.read()) != -1) {
            buf.write(b);
            if (b == '\n') break;
        }
        // Same null rule as readLine. The result ends in LF, except for a last line cut short by
        // EOF.
        if (b == -1 && buf.size() == 0) return null;
        return buf.toByteArray();
    }

    /**
     * Lê exatamente {@code bytes} bytes do InputStream, fazendo múltiplas chamadas a
     * {@link InputStream#read(byte[], int, int)} se necessário.
     *
     * @return o array preenchido, ou {@code null} se o stream terminou antes de completar.
     */
    private byte[] readExactly(int bytes) throws IOException {
        // Zero is allowed and returns an empty array without reading.
        if (bytes < 0) throw new IOException("Invalid Content-Length: " + bytes);
        // O buffer cresce conforme os bytes chegam, em vez de ser alocado pelo valor do header
        ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(bytes, 65536));
        // At most 8 KiB; a Content-Length of 100 uses a 100-byte chunk.
        byte[] chunk = new byte[Math.min(bytes, 8192)];
        int remaining = bytes;
        while (remaining > 0) {
            // read may return fewer bytes than asked. Never asking past `remaining` keeps the next
            // part's bytes in the stream.
            int n = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n == -1) return null;
            buf.write(chunk, 0, n);
            remaining -= n;
        }
        return buf.toByteArray();
    }

    /**
     * Descarta {@code count} bytes do InputStream (usado para pular o CRLF após o frame).
     */
    private void skipBytes(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            // EOF here is silent; the following readLine then returns null.
            if (inputStream.read() == -1) break;
        }
    }
}
