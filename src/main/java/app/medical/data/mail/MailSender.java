package app.medical.data.mail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.Security;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Authenticator;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * Sends one plain-text mail with a single file attachment over an SMTP session built in the
 * constructor.
 */
public class MailSender extends Authenticator {
    public String senderEmail;
    public String senderPassword;
    public String smtpHost = System.getProperty("medical.smtpHost", "smtp.gmail.com");
    public Session session;
    public javax.mail.Multipart multipart = new MimeMultipart();

    /**
     * Synchronized because every call adds parts to the same shared multipart instance. Any
     * failure is printed, and the call then returns false; true means the mail was sent.
     */
    public synchronized boolean sendMail(String subject, String body,
                                      String sender, String recipients, File attachment) {
        try {
            MimeMessage message = new MimeMessage(session);
            // getBytes() with no charset encodes the body in the platform default charset.
            DataHandler messageBodyPart = new DataHandler(new ByteArrayDataSource(body.getBytes(),
                    "text/plain"));
            String encodedText = new InternetAddress(sender)
                    .toString();
            // writes the folded sender address straight into the Sender header
            message.setHeader("Sender", MimeUtility.fold(8, encodedText));

            message.setSubject(subject);
            message.setDataHandler(messageBodyPart);

            MimeBodyPart mbp = new MimeBodyPart();
            mbp.setText(body, null, "plain");

            MimeBodyPart attachmentBodyPart = new MimeBodyPart();

            javax.activation.FileDataSource dataSource = new javax.activation.FileDataSource(attachment);
            attachmentBodyPart.setDataHandler(
                    new DataHandler(dataSource));
            // The attachment is labelled with the name from the data source's file.
            attachmentBodyPart.setFileName(dataSource.getFile().getName());

            multipart.addBodyPart(mbp);
            multipart.addBodyPart(attachmentBodyPart);

            // the shared multipart becomes the message content
            DataHandler bodyPart = new DataHandler(this.multipart, this.multipart.getContentType());
            message.setDataHandler(bodyPart);
            this.multipart.setParent(message);

            // Only a comma after the first character selects list parsing. "a@x,b@y" becomes two
            // addresses, while ",a@x" or "a@x" is treated as one address.
            if(recipients.indexOf(',') > 0)
                message.setRecipients(javax.mail.Message.RecipientType.TO,
                        InternetAddress.parse(recipients, true));
            else
                message.setRecipients(javax.mail.Message.RecipientType.TO, new javax.mail.Address[]{new InternetAddress(recipients)});

            Transport.send(message);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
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
        props.put("mail.smtp.port", System.getProperty("medical.smtpPort", "465"));
        props.put("mail.smtp.socketFactory.port", System.getProperty("medical.smtpPort", "465"));
        props.put("mail.smtp.socketFactory.class",
                "javax.net.ssl.SSLSocketFactory");
        props.put("mail.smtp.socketFactory.fallback", "false");
        // quitwait false closes the connection without waiting for the reply to QUIT.
        props.setProperty("mail.smtp.quitwait", "false");
        session = Session.getInstance(props, this);
    }

    @Override
    protected javax.mail.PasswordAuthentication getPasswordAuthentication() {
        return new javax.mail.PasswordAuthentication(senderEmail, senderPassword);
    }

    public class ByteArrayDataSource implements javax.activation.DataSource {
        public byte[] bytes;
        public String contentType;

        public ByteArrayDataSource(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }

        @Override
        public String getContentType() {
            // A null content type is reported as application/octet-stream.
            return (contentType == null) ? "application/octet-stream"
                    : contentType;
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(bytes);
        }

        @Override
        public String getName() {
            return "ByteArrayDataSource";
        }

        @Override
        public java.io.OutputStream getOutputStream() throws java.io.IOException {
            throw new java.io.IOException("Not Supported");
        }
    }
}
