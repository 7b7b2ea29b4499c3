package app.medical.data.mail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.Security;
import java.util.Properties;

import l.a.f_2;
import l.c.c;
import l.c.p_2;
import l.c.w;
import l.c.y.e_2;
import l.c.y.h_2;
import l.c.y.i_2;
import l.c.y.j_2;
import l.c.y.m_2;

/**
 * Sends one plain-text mail with a single file attachment over an SMTP session built in the
 * constructor.
 */
public class MailSender extends c {
    public String senderEmail;
    public String senderPassword;
    public String smtpHost = "smtp.gmail.com";
    public p_2 session;
    public l.c.j_2 multipart = new j_2();
    static {
        // registers the app's security provider
        Security.addProvider(new SecurityProvider());
    }

    /**
     * Synchronized because every call adds parts to the same shared multipart instance. Any
     * failure is printed and swallowed, so callers get no sign that sending failed.
     */
    public synchronized void sendMail(String subject, String body,
                                      String sender, String recipients, File attachment) {
        try {
            i_2 message = new i_2(session);
            // getBytes() with no charset encodes the body in the platform default charset.
            f_2 messageBodyPart = new f_2(new ByteArrayDataSource(body.getBytes(),
                    "text/plain"));
            String encodedText = new e_2(sender)
                    .toString();
            // writes the folded sender address straight into the Sender header
            message.e_4.b("Sender", m_2.a(8, encodedText));

            message.c(subject);
            message.a(messageBodyPart);

            h_2 mbp = new h_2();
            h_2.a(mbp, body, null, "plain");

            h_2 attachmentBodyPart = new h_2();

            l.a.j_2 dataSource = new l.a.j_2(attachment);
            attachmentBodyPart.a(
                    new f_2(dataSource));
            // The attachment is labelled with the name from the data source's file.
            h_2.b(attachmentBodyPart, dataSource.a.getName());

            multipart.a(mbp);
            multipart.a(attachmentBodyPart);

            // the shared multipart becomes the message content
            f_2 bodyPart = new f_2(this.multipart, this.multipart.a());
            message.a(bodyPart);
            this.multipart.a(message);

            // Only a comma after the first character selects list parsing. "a@x,b@y" becomes two
            // addresses, while ",a@x" or "a@x" is treated as one address.
            if(recipients.indexOf(',') > 0)
                message.a(l.c.h_2.a.f,
                        e_2.b(recipients, true,false));
            else
                message.a(l.c.h_2.a.f, new l.c.a[]{new e_2(recipients)});

            w.a(message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Port 465 with an SSL socket factory means TLS from the first byte. Fallback false stops a
     * retry over a plain socket.
     */
    public MailSender(String username, String password) {
        this.senderEmail = username;
        this.senderPassword = password;
        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "smtp");
        props.setProperty("mail.host", smtpHost);
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.port", "465");
        props.put("mail.smtp.socketFactory.port", "465");
        props.put("mail.smtp.socketFactory.class",
                "javax.net.ssl.SSLSocketFactory");
        props.put("mail.smtp.socketFactory.fallback", "false");
        // quitwait false closes the connection without waiting for the reply to QUIT.
        props.setProperty("mail.smtp.quitwait", "false");
        session = p_2.a(props, this);
    }

    public class ByteArrayDataSource implements l.a.h_2 {
        public byte[] bytes;
        public String contentType;

        public ByteArrayDataSource(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }

        @Override
        public String a() {
            // A null content type is reported as application/octet-stream.
            return (contentType == null) ? "application/octet-stream"
                    : contentType;
        }

        @Override
        public InputStream c() {
            return new ByteArrayInputStream(bytes);
        }

        @Override
        public String b() {
            return "ByteArrayDataSource";
        }
    }
}
